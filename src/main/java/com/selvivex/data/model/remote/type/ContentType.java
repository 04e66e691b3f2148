/*
 * Plain holder pairing a nullable Long id with a nullable Integer type.
 */
package com.selvivex.data.model.remote.type;

public class ContentType {
  public Long id;
  public Integer type;
  public ContentType() {
  }

  public ContentType(Long id, Integer type) {
    this.id = id;
    this.type = type;
  }
}
