/*
 * Pairs a UserBean and a BabyBean, each holding an id, nickname, icon, yunxin_token and
 * yunxin_accid, where isEdited is true only when is_edited equals 1. Unlike the User entity, no
 * constructor creates either bean, so user and baby start null.
 */
package ai.ling.repo.entity.v1;

import java.io.Serializable;

/**
 * 类的介绍： user info
 */
public class UserData implements Serializable {
    public UserBean user;
    public BabyBean baby;

    public static class BabyBean implements Serializable {
        public int id;
        public int is_edited;
        public String nickname;
        public String icon;
        public String yunxin_token;
        public String yunxin_accid;
        public String birthday;

        /**
         * Any value other than 1, including 0 from an unset field, reads as not edited.
         */
        public boolean isEdited(){
            return is_edited == 1;
        }
    }

    public static class UserBean implements Serializable {
        public int id;
        public String identity;
        public String icon;
        public String nickname;
        public String yunxin_token;
        public String yunxin_accid;
        public int is_edited;
        public String captcha;
        public String code;
        public String phonenum;
        public boolean is_guest;

        public boolean isEdited(){
            return is_edited == 1;
        }
    }
}
