/*
 * Serializable holder for a three-part version number and a product id, with getters for the parts
 * and a setter for the id only.
 */
package app.diagnosis;

import java.io.Serializable;

public class ProductVersion implements Serializable {

  int majorVersionNumber;
  int minorVersionNumber;
  int incrementedVersionNumber;
  int productId;

  public ProductVersion(int majorVersionNumber, int minorVersionNumber, int incrementedVersionNumber) {
    super();

    // No constructor argument supplies the product id, so it stays 0 until setProductId runs.
    productId = 0;
    this.majorVersionNumber = majorVersionNumber;
    this.minorVersionNumber = minorVersionNumber;
    this.incrementedVersionNumber = incrementedVersionNumber;
  }

  public int getIncrementedVersionNumber() {
    return incrementedVersionNumber;
  }

  public int getMajorVersionNumber() {
    return majorVersionNumber;
  }

  public int getMinorVersionNumber() {
    return minorVersionNumber;
  }

  public void setProductId(int id) {
    productId = id;
  }

  @Override
  public String toString() {
    return "ProductVersion{" +
        "majorVersionNumber=" + majorVersionNumber +
        ", minorVersionNumber=" + minorVersionNumber +
        ", incrementedVersionNumber=" + incrementedVersionNumber +
        ", productId=" + productId + '}';
  }
}
