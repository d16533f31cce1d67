/*
 * A constant holder class that has no members.
 */
package com.cyrolix.nkrx.constant;

public class StatusConst {
}
