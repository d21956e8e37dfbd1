/*
 * Forwards each j_2 callback to the wrapped target when that target is not null, so a null target
 * turns the wrapper into a no-op. The request is the one exception: h keeps its own copy before
 * forwarding, and e returns that copy without asking the target.
 */
package app.image.fetch;

import a7.j_2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;

import w6.e_2;
import z6.c_2;

public class TargetWrapper<Z> implements j_2<Z> {
    private Request request;
    /**
     * May be null, so every forwarding method checks it before calling.
     */
    protected final j_2<Z> target;

    public TargetWrapper(j_2<Z> target) {
        this.target = target;
    }

    @Override
    public void a(Z z, c_2<? super Z> transition) {
        if (target != null) {
            target.a(z, transition);
        }
    }

    @Override
    public void d(Drawable placeholder) {
        if (target != null) {
            target.d(placeholder);
        }
    }

    @Override
    public Request e() {
        return request;
    }

    @Override
    public void f(Drawable placeholder) {
        if (target != null) {
            target.f(placeholder);
        }
    }

    @Override
    public void h(Request request) {
        // Stored first, so e returns this request even when there is no target to forward to.
        this.request = request;
        if (target != null) {
            target.h(request);
        }
    }

    @Override
    public void i(Exception exception, Drawable errorDrawable) {
        if (target != null) {
            target.i(exception, errorDrawable);
        }
    }

    @Override
    public void onDestroy() {
        e_2 localTarget = target;
        if (localTarget != null) {
            localTarget.onDestroy();
        }
    }

    @Override
    public void onStart() {
        e_2 localTarget = target;
        if (localTarget != null) {
            localTarget.onStart();
        }
    }

    @Override
    public void onStop() {
        e_2 localTarget = target;
        if (localTarget != null) {
            localTarget.onStop();
        }
    }
}
