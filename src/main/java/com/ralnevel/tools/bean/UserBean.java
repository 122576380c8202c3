package com.ralnevel.tools.bean;

/** Declared as a field type by many screens; nothing fills or reads it. */
public class UserBean {
}
