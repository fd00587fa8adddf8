/*
 * Holds one blog post and a post count from a JSON reply; getPost returns a new empty BlogPost
 * instead of null.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;

public class BlogData {

    @Expose
    private BlogPost post;

    @Expose
    private int posts_count;

    public BlogPost getPost() {
        if(post == null) return new BlogPost();
        return post;
    }

    public int getPosts_count() {
        return posts_count;
    }

}
