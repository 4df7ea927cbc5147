/*
 * Runnable that hides the ring of the given SpringFocusView when it runs.
 */
package xyz.soltetix;

import app.focus.SpringFocusView;

public class SpringViewPostRunnable implements Runnable {
    final SpringFocusView spring;

    public SpringViewPostRunnable(SpringFocusView spring) {
        this.spring = spring;
    }

    @Override
    public void run() {
        spring.hideRing();
    }
}
