/*
 * Implements the j_2 callbacks over File with bodies that do nothing. The lifecycle hooks and the
 * one-letter callbacks ignore their arguments, and e() returns null because h keeps no request. g
 * answers its callback at once with Integer.MIN_VALUE in both arguments.
 */
package app.image.fetch;

import a7.h_2;
import a7.j_2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;

import java.io.File;

/**
 * 空实现
 */

public class NoOpFileTarget implements j_2<File> {


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void d(Drawable placeholder) {

    }

    @Override
    public void i(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void g(h_2 cb) {
        // same sentinel value for width and height
        cb.d(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public void h(Request request) {

    }

    @Override
    public Request e() {
        return null;
    }

    @Override
    public void f(Drawable placeholder) {

    }
}
