// Stand-in for GeTui push (com.igexin.sdk), which no registry here serves.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
