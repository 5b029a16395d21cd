/*
 * Holds one request result: code, hint and parsed entity. Callers such as the coupon row treat a
 * null entity as failure and show the hint.
 */
package org.dalvonia.utilslibrary.base;

/**
 * 一次网络请求的结果：返回码、提示和解析出的实体（失败时为 null）
 */
public class NetEntity<T> {
    private String code;
    private String hint;
    private T entity;

    public NetEntity(String code, String hint, T entity) {
        this.code = code;
        this.hint = hint;
        this.entity = entity;
    }

    public String getCode() {
        return code;
    }

    public String getHint() {
        return hint;
    }

    public T getEntity() {
        return entity;
    }
}
