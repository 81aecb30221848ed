/*
 * Runs device requests on background threads and fans their results out to registered listeners.
 * Subclasses wrap each request in a BaseResponse runnable and pass it to submit. Submit picks the
 * AM pool, the PM pool or a new thread from the response's channel type and platform command.
 * Event results reach every OnEventCallback through a main-looper Handler. AV frames are delivered
 * to every OnAvFrameCallback directly on the thread that reports them. Each callback set is
 * guarded by synchronizing on the set itself, and every method that reads or changes a set takes
 * that lock.
 */
package com.zaldefen.lan;

import android.os.Handler;
import android.os.Looper;

import com.zaldefen.lan.callback.OnAvFrameCallback;
import com.zaldefen.lan.callback.OnEventCallback;
import com.zaldefen.lan.entity.AvFrame;
import com.zaldefen.lan.manager.ThreadManager;
import com.zaldefen.lan.response.BaseResponse;
import com.zaldefen.lan.result.BaseResult;

import java.util.HashSet;

/**
 * 通道连接公共父类
 * 定义了操作回调接口、线程操作的方法
 *
 */
public abstract class Connection {
    /**
     * Frame listeners; streamCallback iterates this set while holding its lock, and
     * removeStreamCallback's empty check drives stopVideo.
     */
    protected HashSet<OnAvFrameCallback> frameCallbackSet = new HashSet<OnAvFrameCallback>(); // 回调对象集合
    protected HashSet<OnEventCallback> eventCallbackSet = new HashSet<OnEventCallback>(); // 回调对象集合
    /**
     * Bound to the main looper, so every event listener runs on the UI thread whichever thread
     * produced the result.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()); //用于处理回调的handler
    /**
     * Submit routes AM-channel responses and the AM release command to this pool.
     */
    protected ThreadManager.ThreadPoolProxy AM_SingalPoolProxy; //AM通道单一线程的线程池
    /**
     * Submit routes PM-channel responses and the PM release command to this pool.
     */
    protected ThreadManager.ThreadPoolProxy PM_SingalPoolProxy; //PM通道单一线程的线程池


    public Connection() {
        AM_SingalPoolProxy = ThreadManager.getSinglePool("PM_CHANNEL_THREAD");
        PM_SingalPoolProxy = ThreadManager.getSinglePool("AM_CHANNEL_THREAD");
    }


    /**
     * 获取lan设备信息
     */
    public abstract LanDevice getLanDevice();


    /**
     * 注册事件回调
     *
     * @param eventCallback 事件回调对象
     */
    public void registerOnEventCallback(OnEventCallback eventCallback) {
        // A callback already in the set is not added twice, so it gets each event once; this lock
        // is the one postResult and eventCallback hold while iterating.
        synchronized (eventCallbackSet) {
            this.eventCallbackSet.add(eventCallback);
        }

    }


    /**
     * 取消事件回调
     *
     * @param evetCallback 事件回调对象
     */
    public void unregisterOnEventCallback(OnEventCallback evetCallback) {
        synchronized (eventCallbackSet) {
            this.eventCallbackSet.remove(evetCallback);
        }

    }

    /**
     * 提交响应到对应的通道对应的线程去执行
     */
    protected void submit(BaseResponse response) {
        // Only channel types AM_CHANNEL, PM_CHANNEL and NO_CHANNEL are routed. A response with any
        // other channel type falls through the switch and is never executed.
        switch (response.getChannelType()) {
            case BaseResponse.AM_CHANNEL:
                AM_SingalPoolProxy.execute(response);
                break;
            case BaseResponse.PM_CHANNEL:
                PM_SingalPoolProxy.execute(response);
                break;
            case BaseResponse.NO_CHANNEL: //释放通道的请求进入对应通道线程，其余开启线程执行

                // Release commands queue behind work already submitted to that channel. Every
                // other NO_CHANNEL command gets a new thread, with no ordering between those
                // threads.
                if (response.getPlatCmd() == BaseResult.PlatCmd.releaseAmChannel) {
                    AM_SingalPoolProxy.execute(response);
                } else if (response.getPlatCmd() == BaseResult.PlatCmd.releasePmChannel) {
                    PM_SingalPoolProxy.execute(response);
                } else {
                    new Thread(response).start();
                }


                break;
        }
    }


    /**
     * 添加帧数据的回调对象
     */
    protected void addStreamCallback(OnAvFrameCallback callback) {
        synchronized (frameCallbackSet) {
            // Adding a callback that is already present does nothing, so each listener receives
            // each frame once.
            if (!frameCallbackSet.contains(callback)) {
                frameCallbackSet.add(callback);
            }
        }

    }

    /**
     * 移除帧数据的回调对象
     *
     * @return 返回移除后回调对象集合是否为空
     */
    protected boolean removeStreamCallback(OnAvFrameCallback callback) {
        synchronized (frameCallbackSet) {
            frameCallbackSet.remove(callback);// 移除 frameCallbackSet
            // Returns true whenever the set ends up empty, even if the callback was never
            // registered.
            return frameCallbackSet.size() == 0;
        }

    }

    /**
     * 执行事件回调
     *
     * @param result 回调的结果
     */
    protected void postResult(final BaseResult result) {

        synchronized (eventCallbackSet) {
            for (final OnEventCallback callback : eventCallbackSet) {
                // One Runnable is posted per listener registered at this moment. A listener
                // removed later still gets posts already queued, and getLanDevice is called on the
                // main thread when each Runnable runs.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onEventResult(getLanDevice(), result);
                    }
                });
            }
        }

    }


    /**
     * 执行事件回调
     *
     * @param eventType    主类型标识符
     * @param eventSubType 子类型标识符
     * @param data         需要回传的数据
     */
    protected void eventCallback(final int eventType, final int eventSubType, final String data) {


        synchronized (eventCallbackSet) {
            for (final OnEventCallback callback : eventCallbackSet) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // Same delivery rules as postResult; type, subtype and data reach
                        // listeners unchanged.
                        callback.onEvent(getLanDevice(), eventType, eventSubType, data);

                    }
                });
            }
        }

    }

    /**
     * 执行回调
     *
     * @param avFrame 返回的帧数据对象
     */
    protected void streamCallback(final AvFrame avFrame) {
        synchronized (frameCallbackSet) {
            //遍历回调对象进行回调


            for (final OnAvFrameCallback callback : frameCallbackSet) {
                // Called synchronously under the set's lock on the reporting thread, so onAvFrame
                // must not add or remove frame callbacks while the set is being iterated.
                callback.onAvFrame(avFrame);

            }
        }
    }

}
