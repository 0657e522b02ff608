// Stand-in for the Fyber SDK: only the members this library calls; loads and shows nothing.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController extends InneractiveContentController {
}
