/*
 * Interface fields are implicitly public static final constants, shared wherever referenced.
 */
package com.torderen.flifli.Model;

public interface GameSetting {
    int indexBegin = 0;
    int indexEnd = 17;
    int maxScore = 15;

}
