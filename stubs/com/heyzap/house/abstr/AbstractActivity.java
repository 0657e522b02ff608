// Stand-in for the Heyzap SDK: only the members this library calls; loads and shows nothing.
package com.heyzap.house.abstr;

public class AbstractActivity {

    public interface AdActionListener {
        void show();

        void hide();

        void completed();

        void click();

        void clickUrl(String url, String customInfo);

        void restart();

        void error();

        void progress(int position, float percent);

        void skip(Integer position);

        void resume();
    }
}
