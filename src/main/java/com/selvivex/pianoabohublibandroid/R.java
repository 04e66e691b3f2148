package com.selvivex.pianoabohublibandroid;

public final class R {
  private R() {}
}
