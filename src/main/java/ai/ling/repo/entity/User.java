/*
 * Models a user as data and then attributes, where each constructor creates the next level, so new
 * User().data.attributes is not null right after construction.
 */
package ai.ling.repo.entity;

import java.io.Serializable;

public class User implements Serializable {

    public UserInfo data;

    public User() {
        data = new UserInfo();
    }

    public static class UserInfo implements Serializable {
        public UserAttribute attributes;
        public int id;
        public String type;

        public UserInfo() {
            attributes = new UserAttribute();
        }
    }

    public static class UserAttribute implements Serializable {
        public String avatar;
        public String nickname;
        /**
         * name is a long here, while nickname and identity are strings.
         */
        public long name;
        public String identity;
        public int sex;
    }
}
