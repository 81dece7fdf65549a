package com.zentato.android;

import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;

/**
 * 
 * ShapeDrawable subclass that draws a polygon shape.  Polygon is defined as an array of x,y points.
 *
 */

public class PolygonDrawable extends ShapeDrawable
{
  PolygonDrawable(int[][] coordsArray)
  {
    Path path = new Path();

    // Each inner array is one closed outline of x,y pairs.
    for (int i = 0; i < coordsArray.length; i++)
    {
      int[] coords = coordsArray[i];

      path.moveTo(coords[0], coords[1]);
      for (int ii = 2; ii < coords.length; ii += 2)
      {
        path.lineTo(coords[ii], coords[ii + 1]);
      }
      path.close();
    }

    // Fixed standard width and height of the shape
    PathShape pathShape = new PathShape(path, 154f, 331f);

    // Fill colour of the polygon
    getPaint().setColor(0x888CC63F);
    // PathShape scales the path from a 154 x 331 space to the drawable's bounds. The fill is
    // semi-transparent (alpha 0x88).
    setShape(pathShape);
  }
}
