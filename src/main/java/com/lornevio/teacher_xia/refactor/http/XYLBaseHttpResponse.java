package com.lornevio.teacher_xia.refactor.http;

import com.lornevio.teacher_xia.bean.BaseDto;

// Envelope of the blacklist (integrityPlatform) replies: the same code/msg/data/page shape as BaseDto.
public class XYLBaseHttpResponse<T> extends BaseDto<T> {
}
