/*
 * Builds ApiService proxies lazily and caches them by URL string. Every request goes through one
 * shared client that has fixed timeouts, the signing interceptor and an in-memory cookie store
 * guarded by the map's own lock.
 */
package com.lornevio.teacher_xia.http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

// ApiService instances per base URL (HostConfig), over one OkHttp client that signs requests and keeps cookies.
public class RetrofitClient {
    /**
     * Insertion order is kept, so matching cookies are sent in the order they were first stored.
     * Replacing an existing key keeps that key's position.
     */
    private static final Map<String, Cookie> cookies = new LinkedHashMap<>();
    private static final Map<String, ApiService> services = new HashMap<>();
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new SignatureInterceptor())
            .cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> list) {
                    synchronized (cookies) {
                        for (Cookie c : list) {
                            // Keyed by name@domain+path, so a later cookie with the same name,
                            // domain and path overwrites the earlier one.
                            cookies.put(c.name() + "@" + c.domain() + c.path(), c);
                        }
                    }
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    return getCookies(url);
                }
            })
            .build();

    public static List<Cookie> getCookies(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        synchronized (cookies) {
            for (Cookie c : cookies.values()) {
                // Expired cookies are skipped here but never removed from the map. OkHttp's
                // matches checks domain, path and the secure flag against the request URL.
                if (c.expiresAt() > System.currentTimeMillis() && c.matches(url)) {
                    result.add(c);
                }
            }
        }
        return result;
    }

    public static synchronized ApiService getApiService(int hostIndex) {
        String baseUrl = HostConfig.getBaseUrl(hostIndex);
        // The cache is keyed by the URL string. After HostConfig.setBaseUrl changes the URL, the
        // next call builds a new service and the old one stays cached.
        ApiService service = services.get(baseUrl);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(baseUrl, service);
        }
        return service;
    }

    public static ApiService getApiService() {
        return getApiService(0);
    }

    public static ApiService getDefaultApiService() {
        return getApiService(0);
    }

    public static ApiService getInstance() {
        return getApiService(0);
    }
}
