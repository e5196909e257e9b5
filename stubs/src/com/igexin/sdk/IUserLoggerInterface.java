// Stand-in for GeTui push (com.igexin.sdk), which no registry here serves.
package com.igexin.sdk;

public interface IUserLoggerInterface {

    void log(String s);
}
