package com.brimenex.savime.model;

/**
 * The error object of a login reply. No caller reads a member of it.
 */
public class ErrorModel {

    public ErrorModel() {
    }
}
