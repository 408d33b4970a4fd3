package com.lornevio.teacher_xia.refactor.http;

/**
 *  @描述：    HTTP请求回调
 *  网络请求回调每一步的抽象；
 */
public interface XYLHttpRespICallback<T> {

    /**
     * 开始请求
     */
    void onStart();

    /**
     * 请求完成
     */
    void onCompleted();

    /**
     * 成功
     * @param entity 响应实体类(Gson)
     */
    void onSuccess(T entity);

    /**
     * 失败
     * @param errorBean 本地自定义错误实体类
     */
    void onError(XYLHttpErrorBean errorBean);

}
