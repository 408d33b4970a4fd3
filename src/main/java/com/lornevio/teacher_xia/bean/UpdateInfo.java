package com.lornevio.teacher_xia.bean;

// Reply of base/appInfo; no caller reads a field of it.
public class UpdateInfo {
}
