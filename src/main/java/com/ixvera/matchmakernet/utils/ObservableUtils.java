package com.ixvera.matchmakernet.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * describe rxjava延时任务，无法设置循环
 */
public class ObservableUtils {
    private Disposable mDisposable;
    private Todo todo;
    public ObservableUtils(int time, TimeUnit times) {
        super();
        delayTimeToDo(time,times);
    }

    public void setTodo(Todo todo) {
        this.todo = todo;
    }

    //延时任务
    private void delayTimeToDo(int time, TimeUnit times) {
        Observable.fromArray("a")
                .subscribeOn(Schedulers.io())
                .delay(time, times)    //延时操作
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept so onCansel can dispose of it.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if(todo!=null) {
                            todo.something();  //延时结束后，执行something()方法
                        }
                    }
                });
    }

    public void onCansel(){
        mDisposable.dispose();   //结束延时操作
    }

    //延时任务所要做的事
    public interface Todo{
        public void something();
    }
}
