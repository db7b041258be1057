/*
 * Application class that inherits all of its behavior from AppContext and adds nothing.
 */
package com.ixvavio.naticode;

import app.common.base.AppContext;

public class App extends AppContext {

}
