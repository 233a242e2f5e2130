/*
 * Sends the address-book requests (list, detail, add, edit, delete, set default, list tags and add
 * a tag) and reports each result through a small callback interface. Every method rebuilds the
 * inherited requestInfo for its endpoint key, adds its fields and posts with an anonymous
 * listener. Each constructor fills exactly one of the five callback fields and leaves the rest
 * null. Only getAddressList reports failures; every other request drops them.
 */
package com.ixvera.matchmakernet.ui.mine.presenter;

import android.content.Context;

import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.ui.mine.bean.AddressListBean;
import com.ixvera.matchmakernet.ui.mine.bean.AddressTagBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.HashMap;
import java.util.List;

public class AddressListPresenter extends BasePresenter {
    private IAddressList mIAddressList;
    /**
     * deletAddress, addAddress, editAddress and setDefaultAddress all share this callback and all
     * pass back the raw response, so the callback alone does not say which operation finished.
     */
    private IOperateAddress mIOperateAddress;
    private IAddressTags mIAddressTags;
    private IAddTag mIAddTag;
    private IAddressDetail mIAddressDetail;


    /**
     * The constructor is chosen by the static type of the second argument, so a view that
     * implements two of these interfaces must cast to pick one.
     */
    public AddressListPresenter(Context context, IAddressList address) {
        super(context);
        this.mIAddressList = address;
    }
    public AddressListPresenter(Context context, IOperateAddress address) {
        super(context);
        this.mIOperateAddress = address;
    }
    public AddressListPresenter(Context context, IAddressTags address) {
        super(context);
        this.mIAddressTags = address;
    }
    public AddressListPresenter(Context context, IAddTag address) {
        super(context);
        this.mIAddTag = address;
    }
    public AddressListPresenter(Context context, IAddressDetail address) {
        super(context);
        this.mIAddressDetail = address;
    }


    /**
     * 地址列表
     */
    public void getAddressList() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cadcdd909c17", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                String data = baseBean.getData();
                // The data string is parsed into a list of AddressListBean and given to the view
                // as is.
                List<AddressListBean> addressListBeans = JSONUtils.jsonString2Beans(data, AddressListBean.class);
                mIAddressList.getListSuccess(addressListBeans);
            }

            @Override
            public void requestFailed(int httpResponseCode, BaseResponseBean baseBean, Exception e, String msg) {
                // Only the message reaches the view; the status code and exception are dropped.
                mIAddressList.getListFail(msg);
            }
        });
    }

    /**
     * 删除地址
     */
    public void deletAddress(int id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cadd0d3a0c93", true);
        // A single id is sent under the plural key address_ids.
        requestInfo.put("address_ids", id);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                mIOperateAddress.operateAddressSuccess(baseBean);
            }

            // The failure is ignored, so the view gets neither a callback nor a message.
            @Override
            public void requestFailed(int httpResponseCode, BaseResponseBean baseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * 新增地址
     */
    public void addAddress(HashMap<String,Object> map) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cadb304426d8", true);
        // Every entry of the caller's map is copied into the request, so the caller decides the
        // field names and values.
        requestInfo.putAll(map);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                mIOperateAddress.operateAddressSuccess(baseBean);
            }

            @Override
            public void requestFailed(int httpResponseCode, BaseResponseBean baseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * 编辑地址
     */
    public void editAddress(HashMap<String,Object> map) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cadcf462e1ad", true);
        // Uses the same map copy as addAddress, against the edit endpoint key.
        requestInfo.putAll(map);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                mIOperateAddress.operateAddressSuccess(baseBean);
            }

            @Override
            public void requestFailed(int httpResponseCode, BaseResponseBean baseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * 获取地址详情
     * @param id
     */
    public void getAddressDetail(int id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5cadc769e4f16", true);
        // The id is sent as an int here, while setDefaultAddress sends its id as a string.
        requestInfo.put("address_id", id);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                String data = baseBean.getData();
                // The data string is parsed as a single AddressListBean, the same type the list
                // uses for each entry.
                AddressListBean addressListBean = JSONUtils.jsonString2Bean(data, AddressListBean.class);
                mIAddressDetail.getDetailAddressSuccess(addressListBean);
            }

            @Override
            public void requestFailed(int httpResponseCode, BaseResponseBean baseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * 获取地址标签
     */
    public void getAddressTags() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5ff6859e3c4fd", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                String data = baseBean.getData();
                // The data is parsed into a list of AddressTagBean; failures are ignored.
                List<AddressTagBean> tags = JSONUtils.jsonString2Beans(data, AddressTagBean.class);
                mIAddressTags.getTagsSuccess(tags);
            }

            @Override
            public void requestFailed(int httpResponseCode, BaseResponseBean baseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * 添加地址标签
     */
    public void addTag(String name) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("62109595421a1", true);
        // Only the tag name is sent, and the raw response goes to addTagSuccess.
        requestInfo.put("name", name);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                mIAddTag.addTagSuccess(baseBean);
            }

            @Override
            public void requestFailed(int httpResponseCode, BaseResponseBean baseBean, Exception e, String msg) {
            }
        });
    }


    /**
     * 设为默认地址
     */
    public void setDefaultAddress(int id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("5ff5902086b3a", true);
        // The id is sent as its decimal string; for example, 42 is sent as "42".
        requestInfo.put("address_id", String.valueOf(id));
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseBean) {
                mIOperateAddress.operateAddressSuccess(baseBean);
            }

            @Override
            public void requestFailed(int httpResponseCode, BaseResponseBean baseBean, Exception e, String msg) {
            }
        });
    }

    /**
     * This is the only callback in this class with a failure method; getListFail receives the
     * message from requestFailed.
     */
    public interface IAddressList{
        void getListSuccess(List<AddressListBean> baseBean);
        void getListFail(String msg);
    }

    public interface IOperateAddress{
        void operateAddressSuccess(BaseResponseBean baseBean);
    }
    public interface IAddressDetail{
        void getDetailAddressSuccess(AddressListBean baseBean);
    }
    public interface IAddressTags{
        void getTagsSuccess(List<AddressTagBean> baseBeans);
    }
    public interface IAddTag{
        void addTagSuccess(BaseResponseBean baseBean);;
    }

}
