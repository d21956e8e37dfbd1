/*
 * Serializable holder for a single captcha string value.
 */
package ai.ling.repo.entity.v1;

import java.io.Serializable;

/**
 * 类的介绍： captcha model
 */
public class CaptchaData implements Serializable {
    public String captcha;
}
