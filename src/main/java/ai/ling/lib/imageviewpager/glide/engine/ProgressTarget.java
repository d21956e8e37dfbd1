/*
 * Wraps another target and keeps itself registered with OkHttpProgressGlideModule as the listener
 * for the model's URL key. It registers in d, after the superclass runs. The methods a, f and i
 * each unregister first and only then call the superclass. modelToUrl supplies the key for both
 * add and remove, so both must resolve to the same string.
 */
package ai.ling.lib.imageviewpager.glide.engine;

import a7.j_2;

import android.graphics.drawable.Drawable;

import app.image.fetch.c_2;

public abstract class ProgressTarget<T, Z> extends c_2<Z> implements OkHttpProgressGlideModule.ProgressListener {

    /**
     * Starts true because no listener is registered until attachListener runs.
     */
    private boolean released = true;
    private T model;

    public ProgressTarget(T model, j_2<Z> target) {
        super(target);
        this.model = model;
    }

    private void detachListener() {
        released = true;
        OkHttpProgressGlideModule.removeListener(modelToUrl(model));
        // Once model is cleared, a later attach would use modelToUrl(null), which by default is
        // the string "null".
        model = null;
    }

    private void attachListener() {
        OkHttpProgressGlideModule.addListener(modelToUrl(model), this);
        released = false;
    }

    @Override
    public void a(Z resource, z6.c_2<? super Z> transition) {
        detachListener();
        super.a(resource, transition);
    }

    @Override
    public void d(Drawable placeholder) {
        super.d(placeholder);
        // The listener is added only after the superclass call returns, using the model still held
        // from construction.
        attachListener();
    }

    @Override
    public void f(Drawable errorDrawable) {
        detachListener();
        super.f(errorDrawable);
    }

    @Override
    public void i(Exception e, Drawable errorDrawable) {
        detachListener();
        super.i(e, errorDrawable);
    }

    @Override
    public float b() {
        return 1.0f;
    }

    /**
     * transform model to url
     *
     * @param model generic model
     * @return url
     */
    protected String modelToUrl(T model) {
        // By default the key is String.valueOf(model): a String model is used as is, and null
        // becomes "null". Override this when the model is another type.
        return String.valueOf(model);
    }
}
