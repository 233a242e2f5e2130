/*
 * Listens for incoming Tencent IM messages and sends custom binary messages to a user or a group.
 * A group message of elem type 9 gets its group marked as read, and then a refresh string is
 * posted on EventBus. No other group message gets any handling. For a one-to-one message that is
 * not elem type 2, a new thread waits 1.5 s, posts "REFRESH_MESSAGE_LIST", and shows a system
 * notification with a short preview if the app is not running. Each call to onAddMessageLisner
 * adds another listener, so every call adds another set of refreshes and notifications.
 */
package com.ixvera.matchmakernet.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.ixvera.matchmakernet.AppApplication;
import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.MainActivity;
import com.example.framwork.utils.ToastUtil;
import com.previewlibrary.utile.StringUtils;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.ycbjie.notificationlib.NotificationParams;
import com.ycbjie.notificationlib.NotificationUtils;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

//消息监听器

public class MessageUtis {
    public MessageUtis() {
    }
    private static MessageUtis instance = null;

    public synchronized static MessageUtis getInstance() {
        if (instance == null) {
            instance = new MessageUtis();
        }
        return instance;
    }
    private int mSex;
    private int mPos;

    /**
     * Call this once the IM SDK is ready; getMessageManager is used with no check here.
     */
    public void onAddMessageLisner() {
       V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener(){
           @Override
           public void onRecvNewMessage(V2TIMMessage v2TIMMessage){
               // A message counts as a group message only when its group ID is both non-null and
               // non-empty.
               if(v2TIMMessage.getGroupID()!=null&&!StringUtils.isEmpty(v2TIMMessage.getGroupID())){
                   if(v2TIMMessage.getElemType()==9){
                       V2TIMManager.getMessageManager().markGroupMessageAsRead(v2TIMMessage.getGroupID(), new V2TIMCallback() {
                           @Override
                           public void onSuccess() {
                               try {
                                   // The 1.5 s wait runs before the refresh is posted and only
                                   // after marking as read succeeds; a failure ends silently.
                                   Thread.sleep(1500);
                                   EventBus.getDefault().post("REFRESH_MESSAGE_LIST");
                               } catch (InterruptedException e) {
                                   e.printStackTrace();
                               }
                           }
                           @Override
                           public void onError(int code, String desc) {
                           }
                       });
                   }
                   // Every group message returns here, whatever its elem type, so none reaches the
                   // notification path below.
                   return;
               }
               // Messages of elem type 2 get neither a refresh nor a notification.
               if(v2TIMMessage.getElemType()==2){
                   return;
               }
               // A separate thread per message keeps the 1.5 s sleep off the listener callback.
               new Thread(new Runnable() {
                   @Override
                   public void run() {
                       try {
                           Thread.sleep(1500);
                           // The refresh is posted whether or not the app is in the foreground.
                           EventBus.getDefault().post("REFRESH_MESSAGE_LIST");
                           // 应用不在前台时发送通知栏提醒
                           if(!AppRunningUtils.isAppRunning(AppApplication.getContext())){
                               // The preview stays empty for any elem type not matched below.
                               String msg="";
                               if(v2TIMMessage.getElemType()==1){
                                   msg=v2TIMMessage.getTextElem().getText();
                               }else if(v2TIMMessage.getElemType()==3){
                                   msg="[图片]";
                               }else if(v2TIMMessage.getElemType()==4){
                                   msg="[语音]";
                               }else if(v2TIMMessage.getElemType()==5){
                                   msg="[视频]";
                               }else if(v2TIMMessage.getElemType()==2){
                                   msg="[自定义消息]";
                               }
                               Intent intent = new Intent(AppApplication.getContext(), MainActivity.class);
                               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                               // Every notification uses request code -1 with FLAG_UPDATE_CURRENT,
                               // so they share one PendingIntent to MainActivity, and each new one
                               // updates its extras.
                               PendingIntent contentIntent = PendingIntent.getActivity(AppApplication.getContext(), -1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                NotificationUtils notificationUtils = new NotificationUtils(AppApplication.getContext(), "channel_1", "通知1");
                                NotificationParams params = new NotificationParams();
                                // The notification can be swiped away and is cancelled when
                                // tapped.
                                params.setOngoing(false)
                                        .setOnlyAlertOnce(true)
                                        .setWhen(System.currentTimeMillis())
                                        .setTicker("媒人网：您有新消息")
                                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)

                                        .setContentIntent(contentIntent)
                                        .setPriority(Notification.PRIORITY_DEFAULT)
                                        .setFlags(Notification.FLAG_AUTO_CANCEL);
                                // Notification ids come from Random.nextInt(2000), from 0 to 1999,
                                // so a new notification replaces an earlier one only when their
                                // ids collide.
                                notificationUtils.setNotificationParams(params);
                                //发送通知
                                notificationUtils.sendNotification(new Random().nextInt(2000), "媒人网", msg, R.mipmap.ic_logo);
                            }
                       } catch (InterruptedException e) {
                           e.printStackTrace();
                       }
                   }
               }).start();
           }
       });
    }
    /**
     * Sends to the user ID with "meirenwang" prefixed, kept out of the conversation's last message
     * and unread count. The onlineUserOnly flag is true, so V2TIM delivers it only to a receiver
     * who is online. On failure, the SDK's error text is shown as a toast; success and progress
     * are ignored.
     */
    public static void sendCustemPKMsg(Context context, byte[] data,String mUserid){
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data);
        message.setExcludedFromLastMessage(true);
        message.setExcludedFromUnreadCount(true);
        V2TIMManager.getMessageManager().sendMessage(message, "meirenwang"+ mUserid, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, true, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
              ToastUtil.show(context,desc);
            }
            @Override
            public void onProgress(int progress) {

            }
            @Override
            public void onSuccess(V2TIMMessage message) {
            }
        });
    }
    /**
     * Sends to a group without the flags above, so the message counts toward the last message and
     * unread count, and onlineUserOnly is false. On failure, the error text is shown as a toast.
     */
    public  static void sendGroupPKCustemMsg(Context context, byte[] data, String groupID){
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data);
        message.setExcludedFromLastMessage(false);
        message.setExcludedFromUnreadCount(false);
        V2TIMManager.getMessageManager().sendMessage(message, null, groupID, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.show(context,desc);

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(V2TIMMessage message) {
            }
        });
    }
}
