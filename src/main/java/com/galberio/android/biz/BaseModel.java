/*
 * Lets a business class handle all its replies in two methods. Each BaseModelCallback carries a
 * request number and an optional Bundle, and forwards success or failure with them to the
 * enclosing model's abstract success and failed. A subclass makes one callback per request with
 * newModelCallback and tells replies apart by what.
 */
package com.galberio.android.biz;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

public abstract class BaseModel extends BaseBiz {
    public BaseModel(@NonNull Context context) {
        super(context);
    }

    protected abstract void success(@NonNull int what, @NonNull String data, @NonNull String extra, Bundle bundle);

    protected abstract void failed(@NonNull int what, @NonNull int errorCode, @NonNull String error, Bundle bundle);

    protected BaseModelCallback newModelCallback(int what) {
        return new BaseModelCallback(what);
    }

    protected BaseModelCallback newModelCallback(int what, Bundle bundle) {
        return new BaseModelCallback(what, bundle);
    }

    /**
     * Inner rather than static, so each callback is bound to the model instance that created it.
     */
    public class BaseModelCallback extends BaseRequestCallback {

        public BaseModelCallback(int what) {
            super(what);
        }

        public BaseModelCallback(int what, Bundle bundle) {
            super(what, bundle);
        }

        @Override
        public void success(String data, String extra) {
            BaseModel.this.success(this.what, data, extra, this.bundle);
        }

        @Override
        public void failed(int errorCode, String error) {
            BaseModel.this.failed(this.what, errorCode, error, this.bundle);
        }
    }
}
