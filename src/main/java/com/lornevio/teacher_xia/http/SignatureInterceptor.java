/*
 * Adds identifying and signing headers to each request passing through OkHttp. It reads the stored
 * account id and login values through SpUtils and takes one time string from DateUtil, which goes
 * into both "t" and the "s" hash computed from the URL path. The method, body and URL are kept
 * unchanged before the rebuilt request continues down the chain.
 */
package com.lornevio.teacher_xia.http;

import com.lornevio.teacher_xia.utils.DesHexCipher;
import com.lornevio.teacher_xia.utils.DeviceUtils2;
import com.lornevio.teacher_xia.utils.DateUtil;
import com.lornevio.teacher_xia.utils.Md5Utils;
import com.lornevio.teacher_xia.utils.PackageUtils;
import com.lornevio.teacher_xia.utils.SpUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignatureInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        HttpUrl.Builder httpUrl = request.url().newBuilder()
                .scheme(request.url().scheme())
                .host(request.url().host());

        // -1 marks a missing account id, which is then sent as an empty "u" header.
        int id = SpUtils.getInt("account_id", -1);
        String time = DateUtil.currentTime();
        String sign = Md5Utils.saltedMd5(request.url().url().getPath(), time);
        String version = PackageUtils.getVersionName();

        String name = SpUtils.getString("loginName", "");
        String pwd = SpUtils.getString("pwd", "");
        String sc = DesHexCipher.encryptToHex(DeviceUtils2.getDeviceId());

        // Rebuild the request with the signing headers
        Request newRequest = request.newBuilder()
                .method(request.method(), request.body())
                .url(httpUrl.build())
                .addHeader("u",  id != -1 ? String.valueOf(id) : "")
                .addHeader("t", time)
                .addHeader("s", sign)
                .addHeader("v", version)
                .addHeader("sysName", "ucenter")
                .addHeader("a", name)
                .addHeader("p", pwd)
                .addHeader("sc", sc)
                .build();
        System.currentTimeMillis();
        return chain.proceed(newRequest);
    }
}
