/*
 * Generic response envelope where data holds the payload of type T, and isSuccessful treats only
 * errno 0 as success.
 */
package ai.ling.repo.entity.v1;

import java.io.Serializable;

/**
 * 类的介绍： 内容响应集合
 */
public class LukaResponse<T> implements Serializable {

    public int errno;
    public String errmsg;
    public String request_id;
    public String debug;
    public T data;

    public boolean isSuccessful(){
        return 0 == errno;
    }
}
