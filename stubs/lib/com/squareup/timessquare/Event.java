// Stand-in for the calendar library's Event (com.squareup.timessquare fork, not served).
package com.squareup.timessquare;

public interface Event {
}
