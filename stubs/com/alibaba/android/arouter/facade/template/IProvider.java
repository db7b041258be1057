// Stand-in for ARouter's IProvider: a service the router starts once with the application.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
