package com.zentato.android;

/**
 * This is a polygon/point in polygon data Helper Class.
 * 
 *
 */

public class Polygon
{
  private int polySides; //polySides is how many corners the polygon has
  private int[] polyX; //polyX is x coordinate array
  private int[] polyY; //polyY is y coordinate array

  public Polygon(int[] px, int[] py, int ps)
  {
    polyX = px;
    polyY = py;
    polySides = ps;
  }

  public Polygon(int[] coords)
  {
    final int isOdd = coords.length % 2;

    // Coordinates are x,y pairs, e.g. {0,0, 10,0, 10,10} gives 3 corners.
    polySides = (int) (coords.length / 2);
    polyX = new int[polySides];
    polyY = new int[polySides];

    int i2 = 0;
    for (int i = 0; i < coords.length; i += 2)
    {
      polyX[i2] = coords[i];
      polyY[i2] = coords[i + 1];
      ++i2;
    }
  }

  public boolean contains(int x, int y)
  {
    // j starts at the last corner, so the first edge checked closes the polygon.
    int i, j = polySides - 1;
    boolean c = false;

    // Ray casting: count edge crossings to the left of the point
    for (i = 0; i < polySides; j = i++)
    {
      // The half-open y test counts a shared vertex once. Horizontal edges never pass it, so the
      // divisor is never zero.
      if ((((polyY[i] < y) && (polyY[j] >= y)) || ((polyY[j] < y) && (polyY[i] >= y)))
          && (polyX[i] + (float) (y - polyY[i]) / (polyY[j] - polyY[i]) * (polyX[j] - polyX[i]) < x))
      {
        c = !c;
      }
    }

    return c;
  }
}
