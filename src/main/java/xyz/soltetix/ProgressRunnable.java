package xyz.soltetix;

import views.custom.progress.circle.CircleProgressView;

/**
 * Animates the progress view in steps of 2 every 10 ms until deltaX2 reaches the radius.
 */
public class ProgressRunnable implements Runnable {

    final CircleProgressView view;
    public ProgressRunnable(CircleProgressView view) {
        this.view = view;
    }


    @Override
    public void run() {
        // Finished: reports the current progress once and stops reposting.
        if (CircleProgressView.getDeltaX2(view) >= view.radius) {
            view.processState.onProgress(CircleProgressView.getProgress(view), ProgressState.FINISHED);
        } else {
            // Advance the first segment up to a third of the radius, then extend the second one
            if (CircleProgressView.getDeltaX1(view) < view.radius / 3) {
                CircleProgressView.setDeltaX1(view, CircleProgressView.getDeltaX1(view) + 2);
                CircleProgressView.setDeltaY1(view, CircleProgressView.getDeltaY1(view) + 2);
            }
            // The hand-off comes once, on the step where deltaX1 reaches radius / 3 (with radius 30,
            // 10 after five steps; with 33, 12 after six). It then jumps 2 further.
            if (CircleProgressView.getDeltaX1(view) >= view.radius / 3 && CircleProgressView.getDeltaX2(view) == 0) {
                CircleProgressView.setDeltaX2(view, CircleProgressView.getDeltaX1(view));
                CircleProgressView.setDeltaY2(view, CircleProgressView.getDeltaY1(view));
                CircleProgressView.setDeltaX1(view,  CircleProgressView.getDeltaX1(view) + 2);
                CircleProgressView.setDeltaY1(view,  CircleProgressView.getDeltaY1(view) + 2);
            }
            // The second segment moves right and up, with deltaY2 decreasing, until deltaX2 passes
            // the radius.
            if (CircleProgressView.getDeltaX1(view) >= view.radius / 3 && CircleProgressView.getDeltaX2(view) <= view.radius) {
                CircleProgressView.setDeltaX2(view,  CircleProgressView.getDeltaX2(view) + 2);
                CircleProgressView.setDeltaY2(view,  CircleProgressView.getDeltaY2(view) - 2);
            }
            view.invalidate();
            // Reposts itself; it stops only on the finished branch.
            view.handler.postDelayed(this, 10);
        }
    }
}
