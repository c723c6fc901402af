/*
 * Plain public fields with no behaviour; any field left unset stays null.
 */
package com.weibo.app.movie.profile.model;

/**
 * A creator's profile head.
 */
public class ProfileCreatorInfo {
    public String artist_id;
    public String sinaid;
    public String name;
    public String gender;
    public String avatar_large;
    public String desc;
    public String verified_reason;
}
