package com.ixvavio.naticode;

import com.game.app.base.AppContext;

/**
 * Empty subclass; all application behavior comes from AppContext.
 */
public class App extends AppContext {

}
