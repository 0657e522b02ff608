// Stand-in for the Vungle SDK: only the members this library calls; loads and shows nothing.
package com.vungle.warren.presenter;

public class WebAdPresenter {}
