/*
 * Declares no fields or methods, so instances carry no state beyond what Object provides.
 */
package com.galbetor.anxuewang.bean;

public class SubmitBean {
}
