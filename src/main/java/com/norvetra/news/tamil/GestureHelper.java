package com.norvetra.news.tamil;

/**
 * Made by ScaleTouchDetector's constructor; it holds nothing.
 */
final class GestureHelper {
}
