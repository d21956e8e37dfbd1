/*
 * Serializable holder for a single token string, with no other fields.
 */
package ai.ling.repo.entity;

import java.io.Serializable;

/**
 * token的bean
 */
public class TokenBean implements Serializable{
    public String token;
}
