/*
 * Holds fixed lookup data for a body-location picker and maps module ids to a picker type. For
 * each of three age groups (adult, child, infant) it pairs a coarse hit shape with a detailed
 * outline for nine body regions. It also lists image resource ids for eight distribution patterns.
 * Every coordinate array is a flat run of x,y pairs. The hit shapes are few-sided areas stacked
 * down the figure, while the outlines trace the drawn shape and may hold several contours per
 * region. The region tables share one index order with locationNames and locationIds, as the
 * distribution image ids do with distributionNames and distributionIds, so one index names the
 * same entry across each set.
 */
package com.zentato.android;

/**
 * All members are static and every array and object is built once during class initialization, so
 * the same Polygon and PolygonDrawable instances are shared by every caller.
 */
public class BodyLocationConstants {
	/**
	 * Type codes returned by getBodyLocationTypeForModule; BL_NONE is both its starting value and
	 * the result for the module ids it explicitly maps to none.
	 */
	protected final static int BL_NONE = 0;
	protected final static int BL_INFANT = 1;
	protected final static int BL_CHILD = 2;
	protected final static int BL_ADULT = 3;
	protected final static int BL_ADULT_FEMALE_GENITAL = 4;
	protected final static int BL_ADULT_MALE_GENITAL = 5;
	protected final static int BL_CHILD_FEMALE_GENITAL = 6;
	protected final static int BL_CHILD_MALE_GENITAL = 7;

	/**
	 * Numbering continues from the BL_ codes without a gap, so DISTRIBUTION_ORAL and
	 * DISTRIBUTION_API live in the same value space and all twelve codes 0 to 11 are distinct.
	 */
	protected final static int DISTRIBUTION_ORAL = 8;
	protected final static int DISTRIBUTION_API = 9;
	protected final static int BL_ADULT_DARK_SKIN = 10;
	protected final static int BL_HAIR_AND_SCALP = 11;

	/**
	 * Adult scalp hit area is the rectangle x 60..92, y 0..9; its bottom edge at y 9 is the top
	 * edge of the face box, so the two touch without overlapping.
	 */
	private final static int[] adult_scalpHitCoords =  new int[] { 60,9, 92,9, 92,0, 60,0};
	/**
	 * Detailed hairline outline; it goes to the drawable, while the simpler box above goes to
	 * Polygon.
	 */
	private final static int[] adult_scalpCoords =  new int[] { 71,1, 81,1, 82,2, 83,2, 84,3, 85,3, 89,7, 89,8, 90,9, 90,10, 91,11, 91,19, 90,18, 89,17, 89,16, 84,11, 83,11, 82,10, 80,10, 79,9, 73,9, 72,10, 70,10, 69,11, 68,11, 63,16, 63,17, 61,19, 61,11, 62,10, 62,9, 63,8, 63,7, 67,3, 68,3, 69,2, 70,2};
	/**
	 * Each region is a Polygon array even when it holds one shape, so single regions and paired
	 * regions such as arms and hands fit the same Polygon[][] table.
	 */
	private final static Polygon[] adult_scalp = { new Polygon( adult_scalpHitCoords) };
	/**
	 * The drawable takes an int[][] so one region can carry several separate contours; here there
	 * is one.
	 */
	private final static PolygonDrawable adult_scalp_drawable = new PolygonDrawable( new int[][] { adult_scalpCoords } );

	/**
	 * Face hit box x 60..92, y 9..39. Example: the point (76,20) lies inside it and outside the
	 * scalp box, which stops at y 9.
	 */
	private final static int[] adult_faceHitCoords = new int[] { 60,9, 60,39, 92,39, 92,9};
	/**
	 * The chin points (82,43) and (73,43) of this outline reappear at the end of the neck outline,
	 * so the two drawn regions share a border.
	 */
	private final static int[] adult_faceCoords = new int[] { 72,8, 80,8, 81,9, 83,9, 85,11, 86,11, 90,15, 90,16, 91,17, 91,18, 92,19, 92,22, 93,23, 93,29, 92,30, 92,33, 91,34, 91,35, 90,36, 90,37, 87,40, 82,43, 73,43, 65,40, 62,37, 62,36, 61,35, 61,34, 60,33, 60,31, 59,30, 59,22, 60,21, 60,19, 61,18, 61,17, 62,16, 62,15, 67,10, 68,10, 69,9, 71,9};
	private final static Polygon[] adult_face =  { new Polygon( adult_faceHitCoords) };
	private final static PolygonDrawable adult_face_drawable = new PolygonDrawable( new int[][] { adult_faceCoords } );

	/**
	 * The neck hit area is a trapezoid, not a box: it widens from x 60..92 at y 39 to x 41..111 at
	 * y 57, meeting the face box above and the arm and trunk areas along y 57.
	 */
	private final static int[] adult_neckHitCoords = new int[] { 41,57, 60,39, 92,39, 111,57};
	private final static int[] adult_neckCoords = new int[] { 87,40, 87,42, 90,45, 91,45, 92,46, 93,46, 94,47, 95,47, 96,48, 97,48, 99,50, 100,50, 101,51, 102,51, 103,52, 104,52, 106,54, 107,54, 108,55, 109,55, 110,56, 109,57, 105,57, 104,58, 98,58, 97,59, 81,59, 80,60, 72,60, 71,59, 55,59, 54,58, 48,58, 47,57, 43,57, 42,56, 43,55, 44,55, 46,53, 47,53, 48,52, 49,52, 50,51, 51,51, 52,50, 53,50, 55,48, 56,48, 57,47, 58,47, 59,46, 60,46, 62,44, 63,44, 65,42, 65,40, 73,43, 82,43};
	private final static Polygon[] adult_neck = { new Polygon( adult_neckHitCoords) };
	private final static PolygonDrawable adult_neck_drawable = new PolygonDrawable( new int[][] { adult_neckCoords } );

	/**
	 * Left arm hit area is a five-sided shape from the shoulder at y 57 down to y 140; its inner
	 * edge at x 51 from y 57 to 99 coincides with the trunk box's left side.
	 */
	private final static int[] adult_leftArmHitCoords = new int[] { 1,140, 33,57, 51,57, 51,99, 26,140 };
	private final static int[] adult_leftArmCoords = new int[] { 42,56, 47,56, 48,57, 50,57, 51,58, 51,59, 52,60, 52,68, 51,69, 51,71, 50,72, 50,75, 51,76, 51,78, 50,79, 50,81, 49,82, 49,86, 48,87, 48,89, 47,90, 47,92, 46,93, 46,95, 45,96, 45,98, 43,100, 43,101, 41,103, 41,104, 40,105, 40,106, 39,107, 39,109, 38,110, 38,112, 37,113, 37,115, 36,116, 36,117, 35,118, 35,119, 34,120, 34,121, 33,122, 33,123, 32,124, 32,125, 31,126, 30,127, 30,128, 29,129, 29,130, 28,131, 28,132, 27,133, 27,134, 26,135, 26,136, 25,137, 25,138, 24,139, 24,140, 23,141, 23,142, 22,143, 22,144, 21,145, 21,146, 18,146, 17,145, 16,145, 15,144, 14,144, 13,143, 12,143, 11,142, 11,140, 12,139, 12,138, 13,137, 13,135, 14,134, 14,133, 15,132, 15,129, 16,128, 16,125, 17,124, 17,121, 18,120, 18,117, 19,116, 19,114, 20,113, 20,111, 21,110, 21,109, 22,108, 22,107, 23,106, 24,105, 24,104, 25,103, 25,102, 26,101, 26,100, 27,99, 28,98, 28,97, 29,96, 29,95, 30,94, 30,92, 31,91, 31,89, 32,88, 32,86, 33,85, 34,84, 34,83, 35,82, 35,74, 36,73, 36,65, 37,64, 37,61, 38,60, 39,59, 39,58, 40,57, 41,57 };
	/**
	 * Mirrors the left arm across the figure, with its inner edge at x 104, the trunk box's right
	 * side.
	 */
	private final static int[] adult_rightArmHitCoords = new int[] { 104,57, 123,57, 153,140, 128,140, 104,99 };
	private final static int[] adult_rightArmCoords = new int[] { 106,56, 110,56, 111,57, 112,58, 113,59, 113,60, 114,61, 114,62, 115,63, 115,65, 116,66, 116,68, 117,69, 117,81, 118,82, 118,83, 119,84, 119,85, 120,86, 120,87, 121,88, 121,89, 122,90, 122,92, 123,93, 123,95, 124,96, 124,97, 125,98, 126,99, 126,100, 127,101, 128,102, 129,103, 129,104, 130,105, 130,106, 131,107, 131,108, 132,109, 132,111, 133,112, 133,114, 134,115, 134,117, 135,118, 135,121, 136,122, 136,124, 137,125, 137,127, 138,128, 138,130, 139,131, 139,133, 140,134, 140,136, 141,137, 141,139, 142,140, 142,142, 141,143, 139,143,138, 144,137, 144,136, 145,135, 145,134, 146,133, 146,132, 146,132, 145,131, 144,131, 142,130, 141,130, 140,129, 139,129, 138,128, 137,128, 136,127, 135,127, 134,126, 133,126, 132,125, 131,124, 130,124, 129,123, 128,123, 127,122, 126,121, 125,121, 124,120, 123,120, 122,119, 121,118, 120,118, 119,117, 118,117, 117,116, 116,116, 115,115, 114,115, 113,114, 112,114, 110,113, 109,113, 108,112, 107,112, 106,111, 105,111, 103,110, 102,110, 101,109, 100,109, 99,107, 97,107, 96,106, 95,106, 93,105, 92,105, 90,104, 89,104, 83,103, 82,103, 79,102, 78,102, 71,101, 70,101, 68,100, 67,100, 61,101, 60,101, 58,102, 57,105, 57 };
	/**
	 * Both arms form one region entry; a point on either side belongs to this region only when all
	 * Polygons in the entry are checked, not just the first.
	 */
	private final static Polygon[] adult_arms  = { new Polygon( adult_leftArmHitCoords), new Polygon( adult_rightArmHitCoords) };
	private final static PolygonDrawable adult_arms_drawable = new PolygonDrawable( new int[][] { adult_leftArmCoords, adult_rightArmCoords } );

	/**
	 * Hand hit areas are 22 by 34 rectangles below the arms: this one spans x 1..23, the right one
	 * x 131..153, both over y 141..175.
	 */
	private final static int[] adult_leftHandHitCoords = new int[] { 1,175, 23,175, 23,141, 1,141 };
	private final static int[] adult_leftHandCoords = { 11,141, 12,141, 13,142, 14,142, 15,143, 16,143, 17,144, 18,144, 19,145, 20,145, 20,146, 21,147, 21,149, 22,150, 22,156, 21,157, 21,160, 20,161, 20,163, 19,164, 19,168, 18,169, 18,170, 14,174, 13,174, 12,175, 9,175, 8,176, 7,176, 5,174, 5,173, 4,172, 3,172, 2,172, 1,172, 1,170, 0,169, 0,156, 1,155, 1,153, 2,152, 2,151, 3,150, 5,147, 5,146, 6,145, 7,145, 10,142 };
	private final static int[] adult_rightHandHitCoords = new int[] { 131,175, 153,175, 153,141, 131,141 };
	private final static int[] adult_rightHandCoords = new int[] { 139,142, 143,142, 149,148, 149,149, 151,151, 151,153, 152,154, 152,156, 153,157, 153,168, 152,169, 152,171, 151,172, 149,172, 148,173, 148,174, 147,174, 146,175, 142,175, 141,174, 140,174, 136,170, 136,169, 135,168, 135,166, 134,165, 134,162, 133,161, 133,158, 132,157, 132,145, 133,145, 134,144, 135,144, 136,143, 138,143 };
	private final static Polygon[] adult_hands  = { new Polygon( adult_leftHandHitCoords) , new Polygon( adult_rightHandHitCoords) };
	private final static PolygonDrawable adult_hands_drawable = new PolygonDrawable( new int[][] { adult_leftHandCoords, adult_rightHandCoords } );
	
	/**
	 * Trunk hit box x 51..104, y 57..128; its bottom edge is the top edge of the anogenital area.
	 */
	private final static int[] adult_trunkHitCoords = new int[] { 51,57, 104,57, 104,128, 51,128};
	private final static int[] adult_trunkCoords = new int[] { 50,57, 53,57, 54,58,  66,58,  67,59, 85,59,  86,58,  97,58,  98,57, 103,57, 103,58, 102,59, 102,60,  101,61,  101,67, 102,68, 102,70, 103,71, 103,78, 104,79, 104,87, 103,88, 103,89, 102,90, 102,92, 101,93, 101,96, 100,97, 100,115, 101,116, 101,121, 102,122, 102,126, 103,127, 102,128, 101,128, 100,129, 99,129, 98,130, 97,130, 91,136, 90,136, 88,138, 87,138, 86,139, 85,139, 84,140, 82,140, 81,141, 80,141, 79,142, 74,142, 73,141, 71,141, 70,140, 68,140, 67,139, 66,139, 65,138, 64,138, 59,133, 58,133, 57,132, 56,131, 55,130, 54,129, 53,129, 52,128, 50,128, 50,124, 51,123, 51,119, 52,118, 52,95, 51,94, 51,92, 50,91, 50,89, 49,88, 49,79, 50,78, 50,76, 49,75, 49,72, 50,71, 50,69, 51,68, 51,60, 50,58};
	private final static Polygon[] adult_trunk = { new Polygon( adult_trunkHitCoords) };
	private final static PolygonDrawable adult_trunk_drawable = new PolygonDrawable( new int[][] { adult_trunkCoords } );

	/**
	 * The anogenital hit area is a trapezoid widening from x 50..103 at y 128 to x 47..106 at y
	 * 169, where the legs box begins.
	 */
	private final static int[] adult_anogenitalHitCoords = new int[] { 50,128, 103,128, 106,169, 47,169 };
	private final static int[] adult_anogenitalCoords = new int[] { 50,127, 52,127, 53,128, 54,128, 55,129, 56,129, 59,132, 60,132, 65,137, 66,137, 67,138, 68,138, 69,139, 70,139, 71,140, 73,140, 74,141, 78,141, 79,140, 81,140, 82,139, 83,139, 84,138, 85,138, 86,137, 87,137, 88,136, 89,135, 90,134, 91,133, 92,132, 93,132, 94,131, 95,130, 96,129, 97,129, 98,128, 99,128, 100,127, 103,127, 103,132, 102,132, 89,145, 89,146, 88,147, 87,148, 86,149, 86,150, 83,153, 83,156, 84,157, 84,160, 83,161, 83,164, 79,168, 73,168, 70,165, 70,164, 69,163, 69,153, 66,150, 66,149, 63,146, 63,145, 49,131, 49,130, 49,129, 50,128};
	private final static Polygon[] adult_anogenital = { new Polygon( adult_anogenitalHitCoords) };
	private final static PolygonDrawable adult_anogenital_drawable = new PolygonDrawable( new int[][] { adult_anogenitalCoords } );

	/**
	 * A single box x 47..105, y 169..293 covers both legs, so unlike the arms this region has one
	 * hit Polygon.
	 */
	private final static int[] adult_legHitCoords = new int[] { 47,169, 105,169, 105,293, 47,293 };
	private final static int[] adult_legCoords = new int[] { 49,131, 51,131, 64,144, 64,145, 67,148, 67,149, 71,153, 71,154, 70,155, 70,157, 69,158, 69,159, 70,160, 70,162, 71,163, 71,164, 74,167, 75,167, 76,168, 77,167, 78,167, 82,163, 82,162, 83,161, 83,157, 82,156, 82,155, 81,154, 81,153, 85,149, 85,148, 88,145, 88,144, 101,131, 103,131, 103,134, 104,135, 104,146, 105,147, 105,165, 106,166, 106,171, 105,172, 105,188, 104,189, 104,195, 103,196, 103,226, 104,227, 104,232, 105,233, 105,239, 106,240, 106,247, 105,248, 105,253, 104,254, 104,258, 103,259, 103,262, 102,263, 102,266, 101,267, 101,271, 100,272, 100,276, 99,277, 99,281, 98,282, 98,286, 97,287, 97,296, 86,296, 85,295, 84,295, 84,294, 85,293, 85,288, 86,287, 86,279, 87,278, 87,266, 86,265, 86,260, 85,259, 85,255, 84,254, 84,245, 85,244, 85,239, 86,238, 86,230, 85,229, 85,224, 84,223, 84,220, 83,219, 83,216, 82,215, 82,212, 81,211, 81,203, 80,202, 80,197, 79,196, 79,191, 78,190, 78,187, 77,186, 77,182, 76,181, 75,182, 75,183, 74,184, 74,186, 73,187, 73,190, 72,191, 72,196, 72,197, 71,198, 71,204, 70,205, 70,212, 69,213, 69,216, 68,217, 68,219, 67,220, 67,223, 66,224, 66,231, 65,232, 65,237, 66,238, 66,243, 67,244, 67,255, 66,256, 66,259, 65,260, 65,266, 64,267, 64,276, 65,277, 65,289, 66,290, 66,295, 65,296, 54,296, 54,287, 53,286, 53,282, 52,281, 52,276, 51,275, 51,272, 50,271, 50,267, 49,266, 49,262, 48,261, 48,258, 47,257, 47,253, 46,252, 46,247, 45,246, 45,242, 46,241, 46,234, 47,233, 47,229, 48,228, 48,196, 47,195, 47,188, 46,187, 46,154, 47,153, 47,141, 48,140, 48,135, 49,134, 49,132 };
	private final static Polygon[] adult_legs = { new Polygon( adult_legHitCoords) };
	private final static PolygonDrawable adult_legs_drawable = new PolygonDrawable( new int[][] { adult_legCoords } );

	/**
	 * One box x 48..105, y 293..331 covers both feet, while the drawable below gets one outline
	 * per foot; hit shape count and outline count per region need not match.
	 */
	private final static int[] adult_feetHitCoords = new int[] { 48,293, 48,331, 105,331, 105,293 };
	private final static int[] adult_leftFootCoords = new int[] { 60,295, 66,295, 66,297, 67,298, 67,304, 66,305, 66,308, 65,309, 65,311, 66,312, 66,316, 65,317, 65,320, 64,321, 64,322, 61,325, 61,327, 58,330, 52,330, 48,326, 48,325, 47,324, 47,318, 48,317, 48,315, 49,314, 49,313, 50,312, 50,310, 51,309, 51,308, 52,307, 52,305, 53,304, 53,299, 54,298, 54,296, 59,296 };
	private final static int[] adult_rightFootCoords = new int[] { 84,295, 91,295, 92,296, 97,296, 97,301, 98,302, 98,305, 99,306, 99,308, 100,309, 100,310, 101,311, 101,313, 102,314, 102,315, 103,316, 103,319, 104,320, 104,323, 103,324, 103,325, 100,328, 100,329, 99,329, 98,330, 92,330, 90,328, 90,326, 89,325, 89,324, 86,321, 86,320, 85,319, 85,307, 84,306, 84,296 };
	private final static Polygon[] adult_feet = { new Polygon( adult_feetHitCoords) };
	private final static PolygonDrawable adult_feet_drawable = new PolygonDrawable( new int[][] { adult_leftFootCoords, adult_rightFootCoords } );

	/**
	 * Nine regions in the order scalp, face, neck, arms, hands, trunk, anogenital, legs, feet, the
	 * same order as locationNames and locationIds; index 3 is the arms entry, which is "Arm" with
	 * id 1216 there. Reordering one of these lists without the others would attach the wrong name
	 * or id to a region.
	 */
	protected final static Polygon[][] adult_polygons = { adult_scalp, adult_face, adult_neck, adult_arms, adult_hands, adult_trunk, adult_anogenital, adult_legs, adult_feet };
	/**
	 * Parallel to adult_polygons: the drawable at each index outlines the region whose hit shapes
	 * sit at the same index there.
	 */
	protected final static PolygonDrawable[] adult_polygonDrawables = { adult_scalp_drawable, adult_face_drawable, adult_neck_drawable, adult_arms_drawable, adult_hands_drawable, adult_trunk_drawable, adult_anogenital_drawable, adult_legs_drawable, adult_feet_drawable }; 
	/**
	 * One image resource per distribution pattern, in the order of distributionNames and
	 * distributionIds; for example index 4 pairs the photodistributed image with the label
	 * "Photodistributed (Sun-Exposed)" and id 20195.
	 */
	protected final static int[] adult_distributionImageIds = { R.drawable.bl_adult_male_widespread, R.drawable.bl_adult_male_scatteredhaphazard, R.drawable.bl_adult_male_scatteredfew,
		R.drawable.bl_adult_male_acral, R.drawable.bl_adult_male_photodistributed, R.drawable.bl_adult_male_intertriginous,
		R.drawable.bl_adult_male_symmetricextremities, R.drawable.bl_adult_male_lymphangitic };

	/**
	 * Child hit areas follow the adult layout with other boundaries: scalp y 0..11, face 11..48,
	 * neck 48..67, trunk 67..141, anogenital 141..172, legs 172..289, feet 289..330.
	 */
	private final static int[] child_scalpHitCoords =  new int[] { 56,11, 97,11, 97,0, 56,0};
	/**
	 * Child outlines use far fewer points than the adult ones; the lower edge of this outline,
	 * from (58,22) through (94,19), reappears in the face outline, so the two drawn regions meet.
	 */
	private final static int[] child_scalpCoords =  new int[] { 58,22, 62,16, 67,12, 76,10, 85,12, 90,16, 94,19, 93,11, 88,6, 82,3, 77,1, 70,2, 64,6, 61,10 };
	private final static Polygon[] child_scalp = { new Polygon( child_scalpHitCoords) };
	private final static PolygonDrawable child_scalp_drawable = new PolygonDrawable( new int[][] { child_scalpCoords } );

	private final static int[] child_faceHitCoords = new int[] { 56,48, 97,48, 97,11, 56,11};
	private final static int[] child_faceCoords = new int[] { 57,30, 58,36, 61,41, 66,47, 77,50, 88,47, 91,43, 94,38, 96,33, 96,25, 94,19, 90,16, 85,12, 76,10, 67,12, 62,16, 58,22 };
	private final static Polygon[] child_face =  { new Polygon( child_faceHitCoords) };
	private final static PolygonDrawable child_face_drawable = new PolygonDrawable( new int[][] { child_faceCoords } );

	private final static int[] child_neckHitCoords = new int[] { 40,67, 56,48, 97,48, 117,67};
	private final static int[] child_neckCoords = new int[] { 66,47, 66,55, 43,68, 53,70, 77,71, 102,70, 110,67, 88,55, 88,47, 77,50};
	private final static Polygon[] child_neck = { new Polygon( child_neckHitCoords) };
	private final static PolygonDrawable child_neck_drawable = new PolygonDrawable( new int[][] { child_neckCoords } );

	/**
	 * Child arm hit areas are plain rectangles over y 67..150, x 1..47 here and x 106..154 on the
	 * right, whose inner sides match the trunk box edges at x 47 and 106.
	 */
	private final static int[] child_leftArmHitCoords = new int[] { 47,67, 47,150, 1,150, 1,67 };
	private final static int[] child_leftArmCoords = new int[] { 43,68, 37,79, 37,88, 26,114, 20,123, 11,150, 20,155, 40,118, 48,95, 51,89, 53,78, 53,70 };
	private final static int[] child_rightArmHitCoords = new int[] { 106,67, 154,67, 154,150, 106,150 };
	private final static int[] child_rightArmCoords = new int[] { 102,70, 101,83, 107,100, 116,121, 116,127, 133,155, 144,150, 134,123, 127,115, 117,86, 117,77, 110,67 };
	private final static Polygon[] child_arms  = { new Polygon( child_leftArmHitCoords) , new Polygon( child_rightArmHitCoords) };
	private final static PolygonDrawable child_arms_drawable = new PolygonDrawable( new int[][] { child_leftArmCoords, child_rightArmCoords } );

	private final static int[] child_leftHandHitCoords = new int[] { 23,185, 23,150, 0,150, 0,185 };
	private final static int[] child_leftHandCoords = new int[] { 11,150, 20,155, 21,164, 15,177, 10,185, 2,179, 2,163 };
	private final static int[] child_rightHandHitCoords = new int[] { 130,150, 154,150, 154,185, 130,185 };
	private final static int[] child_rightHandCoords = new int[] { 144,150, 133,155, 133,165, 137,174, 139,182, 146,184, 151,179, 152,163 };
	private final static Polygon[] child_hands  = { new Polygon( child_leftHandHitCoords) , new Polygon( child_rightHandHitCoords) };
	private final static PolygonDrawable child_hands_drawable = new PolygonDrawable( new int[][] { child_leftHandCoords, child_rightHandCoords } );
	
	private final static int[] child_trunkHitCoords = new int[] { 47,67, 106,67, 106,141, 47,141};
	private final static int[] child_trunkCoords = new int[] { 51,89, 53,122, 51,141, 59,146, 67,152, 77,156, 86,152, 93,148, 97,144, 102,140, 100,125, 102,107, 102,99, 101,83, 102,70, 77,71, 53,70, 53,78 };
	private final static Polygon[] child_trunk = { new Polygon( child_trunkHitCoords) };
	private final static PolygonDrawable child_trunk_drawable = new PolygonDrawable( new int[][] { child_trunkCoords } );

	private final static int[] child_anogenitalHitCoords = new int[] { 47,141, 106,141, 106,172, 47,172 };
	private final static int[] child_anogenitalCoords = new int[] { 51,141, 50,148, 62,157, 70,167, 77,171, 85,165, 92,157, 99,151, 103,147, 102,140, 93,148, 86,152, 77,156, 67,152, 59,146 };
	private final static Polygon[] child_anogenital = { new Polygon( child_anogenitalHitCoords) };
	private final static PolygonDrawable child_anogenital_drawable = new PolygonDrawable( new int[][] { child_anogenitalCoords } );

	private final static int[] child_legHitCoords = new int[] { 47,172, 106,172, 106,289, 47,289 };
	private final static int[] child_legCoords = new int[] { 50,148, 48,179, 53,211, 53,227, 52,251, 52,261, 58,291, 69,291, 70,262, 71,253, 70,232, 72,224, 73,195, 77,176, 81,195, 80,225, 83,235, 83,248, 83,264, 85,275, 85,291, 95,291, 100,252, 100,232, 101,212, 104,182, 103,147, 92,157, 85,165, 77,171, 70,167, 62,157 };
	private final static Polygon[] child_legs = { new Polygon( child_legHitCoords) };
	private final static PolygonDrawable child_legs_drawable = new PolygonDrawable( new int[][] { child_legCoords } );

	/**
	 * One hit box, x 47..106, y 289..330, serves both feet, while the drawable gets a separate
	 * outline for each foot.
	 */
	private final static int[] child_feetHitCoords = new int[] { 47,330, 106,330, 106,289, 47,289 };
	private final static int[] child_leftFootCoords = new int[] { 58,291, 69,291, 71,310, 72,325, 67,328, 55,319 };
	private final static int[] child_rightFootCoords = new int[] { 85,291, 95,291, 99,320, 86,328, 81,325, 81,313 };
	private final static Polygon[] child_feet = { new Polygon( child_feetHitCoords) };
	private final static PolygonDrawable child_feet_drawable = new PolygonDrawable( new int[][] { child_leftFootCoords, child_rightFootCoords } );

	/**
	 * Same nine-region order as adult_polygons, so a given index names the same region for either
	 * age group.
	 */
	protected final static Polygon[][] child_polygons = { child_scalp, child_face, child_neck, child_arms, child_hands, child_trunk, child_anogenital, child_legs, child_feet };
	protected final static PolygonDrawable[] child_polygonDrawables = { child_scalp_drawable, child_face_drawable, child_neck_drawable, child_arms_drawable, child_hands_drawable, child_trunk_drawable, child_anogenital_drawable, child_legs_drawable, child_feet_drawable }; 
	/**
	 * Child counterpart of adult_distributionImageIds, in the same eight-pattern order.
	 */
	protected final static int[] child_distributionImageIds = { R.drawable.bl_child_male_widespread, R.drawable.bl_child_male_scatteredhaphazard, R.drawable.bl_child_male_scatteredfew,
		R.drawable.bl_child_male_acral, R.drawable.bl_child_male_photodistributed, R.drawable.bl_child_male_intertriginous,
		R.drawable.bl_child_male_symmetricextremities, R.drawable.bl_child_male_lymphangitic };

	
	/**
	 * Infant hit areas are irregular polygons rather than stacked boxes. This scalp shape has a
	 * notch at (105,56): its lower edge runs (71,72) to (105,56) to (140,72), the same three
	 * points that form the top of the face shape, so scalp and face meet along a V-shaped border.
	 */
	private final static int[] infant_scalpHitCoords = new int[] { 71,43, 140,43, 140,72, 105,56, 71,72};
	private final static int[] infant_scalpCoords = new int[] { 105,43, 119,47, 128,54, 134,62, 136,71, 135,75, 126,66, 118,61, 104,58, 94,60, 86,65, 82,69, 77,74, 74,78, 73,70, 75,62, 79,55, 86,50, 93,46, 98,45 };
	private final static Polygon[]  infant_scalp  = { new Polygon( infant_scalpHitCoords) };
	private final static PolygonDrawable infant_scalp_drawable = new PolygonDrawable( new int[][] { infant_scalpCoords } );

	/**
	 * Its bottom edge at y 116 runs from x 71 to 140 and overlaps the neck shape's top edge from x
	 * 78 to 140.
	 */
	private final static int[] infant_faceHitCoords = new int[] { 71,72, 105,56, 140,72, 140,116, 71,116};
	private final static int[] infant_faceCoords = new int[] { 74,78, 77,74, 82,69, 86,65, 94,60, 104,58, 118,61, 126,66, 135,75, 134,86, 136,87, 139,89, 137,98, 130,104, 122,116, 115,120, 106,122, 97,120, 86,113, 80,105, 73,97, 72,92, 73,89, 75,89 };
	private final static Polygon[]  infant_face  = { new Polygon( infant_faceHitCoords) };
	private final static PolygonDrawable infant_face_drawable = new PolygonDrawable( new int[][] { infant_faceCoords } );

	/**
	 * The neck's bottom edge at y 129 is split between the trunk shape, x 77..131, and the right
	 * arm box, x 131..154.
	 */
	private final static int[] infant_neckHitCoords = new int[] { 78,116, 140,116, 154,129, 77,129};
	private final static int[] infant_neckCoords = new int[] { 80,128, 80,121, 77,117, 86,113, 96,120, 106,121, 115,120, 122,116, 132,120, 132,129, 119,130, 105,131, 87,130 };
	private final static Polygon[]  infant_neck  = { new Polygon( infant_neckHitCoords) };
	private final static PolygonDrawable infant_neck_drawable = new PolygonDrawable( new int[][] { infant_neckCoords } );

	/**
	 * A seven-point shape reaching from x 35 to 78; its edge at x 35 from y 115 to 171 is shared
	 * with the left hand shape.
	 */
	private final static int[] infant_leftArmHitCoords = new int[] { 71,116, 78,116, 77,129, 72,153, 45,178, 35,171, 35,115 };
	private final static int[] infant_leftArmCoords = new int[] { 44,167, 59,156, 72,138, 80,128, 80,121, 77,117, 66,120, 59,127, 57,131, 43,144, 34,140, 30,144, 20,149, 39,167 };
	/**
	 * Right arm box x 131..154, y 129..195; its bottom edge at y 195 is the right hand shape's top
	 * edge.
	 */
	private final static int[] infant_rightArmHitCoords = new int[] { 131,129, 154,129, 154,195, 131,195};
	private final static int[] infant_rightArmCoords = new int[] { 132,120, 141,126, 147,136, 146,141, 146,151, 150,172, 150,185, 146,197, 138,194, 132,194, 133,171, 131,165, 132,144, 132,129 };
	private final static Polygon[]  infant_arms  = { new Polygon( infant_leftArmHitCoords) , new Polygon( infant_rightArmHitCoords) };
	private final static PolygonDrawable infant_arms_drawable = new PolygonDrawable( new int[][] { infant_leftArmCoords, infant_rightArmCoords } );

	/**
	 * A quadrilateral whose bottom edge slopes from (35,171) down-left to (0,147), so it is not a
	 * rectangle.
	 */
	private final static int[] infant_leftHandHitCoords = new int[] { 0,115, 35,115, 35,171, 0,147 };
	private final static int[] infant_leftHandCoords = new int[] { 5,122, 17,118, 29,128, 34,136, 34,140, 30,144, 20,149, 2,138, 2,132 };
	private final static int[] infant_rightHandHitCoords = new int[] { 118,207, 131,195, 154,195, 154,215, 130,216};
	private final static int[] infant_rightHandCoords = new int[] { 132,194, 138,194, 146,197, 151,216, 146,219, 131,217, 125,210, 118,210, 118,206 };
	private final static Polygon[]  infant_hands  = { new Polygon( infant_leftHandHitCoords) , new Polygon( infant_rightHandHitCoords) };
	private final static PolygonDrawable infant_hands_drawable = new PolygonDrawable( new int[][] { infant_leftHandCoords, infant_rightHandCoords } );

	/**
	 * Its lower edge from (118,207) through (94,208) to (66,200) is the upper edge of the
	 * anogenital shape, and its right side at x 131 down to y 195 is the right arm box's left
	 * side.
	 */
	private final static int[] infant_trunkHitCoords = new int[] { 77,129, 131,129, 131,195, 118,207, 94,208, 66,200, 72,151};
	private final static int[] infant_trunkCoords = new int[] { 72,138, 80,128, 87,130, 105,131, 132,129, 132,144, 131,165, 129,183, 121,199, 106,208, 87,208, 66,200 };
	private final static Polygon[]  infant_trunk  = { new Polygon( infant_trunkHitCoords) };
	private final static PolygonDrawable infant_trunk_drawable = new PolygonDrawable( new int[][] { infant_trunkCoords } );
	
	/**
	 * Its corners (89,217) and (89,239) are shared with the hit shape at x 19..89 below, and its
	 * edge from (118,207) to (89,239) is shared with the foot shape that includes those points.
	 */
	private final static int[] infant_anogenitalHitCoords = new int[] { 66,200, 94,208, 118,207, 89,239, 89,217};
	private final static int[] infant_anogenitalCoords = new int[] { 87,208, 90,220, 90,234, 95,229, 100,216, 106,208 };
	private final static Polygon[]  infant_anogenital  = { new Polygon( infant_anogenitalHitCoords) };
	private final static PolygonDrawable infant_anogenital_drawable = new PolygonDrawable( new int[][] { infant_anogenitalCoords } );

	/**
	 * This hit shape spans x 19..89, y 200..246; its bottom corner (49,246) also opens the left
	 * foot shape's top edge.
	 */
	private final static int[] infant_rightLegHitCoords = new int[] { 19,246, 19,201, 66,200, 89,217, 89,239, 49,246};
	/**
	 * This region is drawn from two outlines, rightLeg1 and rightLeg2, so the legs drawable below
	 * holds three contours against two hit shapes.
	 */
	private final static int[] infant_rightLeg1Coords = new int[] { 106,208, 100,216, 95,229, 90,234, 94,235, 112,219, 114,213, 118,211, 118,206, 126,199, 121,199 };
	private final static int[] infant_rightLeg2Coords = new int[] { 151,216, 146,219, 131,217, 128,219, 126,234, 122,239, 128,239, 142,232, 152,223 };
	/**
	 * A four-point shape spanning roughly x 127..152, y 216..239.
	 */
	private final static int[] infant_leftLegHitCoords = new int[] { 130,216, 127,239, 142,232, 152,222};
	private final static int[] infant_leftLegCoords = new int[] { 22,247, 34,214, 50,204, 66,200, 87,208, 90,220, 90,234, 82,240, 72,240, 52,234, 49,242, 38,253 };
	private final static Polygon[]  infant_legs  = { new Polygon( infant_leftLegHitCoords) , new Polygon( infant_rightLegHitCoords) };
	private final static PolygonDrawable infant_legs_drawable = new PolygonDrawable( new int[][] { infant_leftLegCoords, infant_rightLeg1Coords, infant_rightLeg2Coords } );

	/**
	 * Left foot shape covers x 0..49, y 246..271 with a slanted right side from (49,246) to
	 * (42,271).
	 */
	private final static int[] infant_leftFootHitCoords = new int[] { 49,246, 42,271, 0,271, 0,246};
	private final static int[] infant_leftFootCoords = new int[] { 22,247, 14,252, 2,258, 2,265, 4,267, 10,264, 18,264, 21,265, 33,265, 39,261, 38,253 };
	/**
	 * A five-point shape whose first two points (89,239) and (118,207) repeat an edge of the
	 * anogenital shape, so the two areas meet along that diagonal.
	 */
	private final static int[] infant_rightFootHitCoords = new int[] { 89,239, 118,207, 130,216, 123,244, 106,252};
	private final static int[] infant_rightFootCoords = new int[] { 94,235, 100,245, 109,246, 122,239, 126,234, 128,219, 131,217, 126,210, 122,210, 118,211, 114,213, 112,219 };
	private final static Polygon[]  infant_feet  = { new Polygon( infant_leftFootHitCoords) , new Polygon( infant_rightFootHitCoords) };
	private final static PolygonDrawable infant_feet_drawable = new PolygonDrawable( new int[][] { infant_leftFootCoords, infant_rightFootCoords } );

	/**
	 * Same nine-region order as the adult and child tables.
	 */
	protected final static Polygon[][] infant_polygons = { infant_scalp, infant_face, infant_neck, infant_arms, infant_hands, infant_trunk, infant_anogenital, infant_legs, infant_feet };
	protected final static PolygonDrawable[] infant_polygonDrawables = { infant_scalp_drawable, infant_face_drawable, infant_neck_drawable, infant_arms_drawable, infant_hands_drawable, infant_trunk_drawable, infant_anogenital_drawable, infant_legs_drawable, infant_feet_drawable }; 
	/**
	 * Infant counterpart of adult_distributionImageIds, in the same eight-pattern order.
	 */
	protected final static int[] infant_distributionImageIds = { R.drawable.bl_infant_widespread, R.drawable.bl_infant_scatteredhaphazard, R.drawable.bl_infant_scatteredfew,
		R.drawable.bl_infant_acral, R.drawable.bl_infant_photodistributed, R.drawable.bl_infant_intertriginous,
		R.drawable.bl_infant_symmetricextremities, R.drawable.bl_infant_lymphangitic };

	/**
	 * Display names, one for each of the nine region indexes used by the polygon tables.
	 */
	protected final static String[] locationNames = new String[] { "Scalp", "Face", "Neck", "Arm", "Hand or Fingers", "Trunk", "Anogenital", "Leg", "Foot or Toes" };
	/**
	 * Numeric ids parallel to locationNames; index 6, "Anogenital", maps to 24430, the only
	 * five-digit id in the list.
	 */
	protected final static Integer[] locationIds = new Integer[] { 1202, 1203, 1213, 1216, 1220, 1226, 24430, 1244, 1250 };
	/**
	 * The "\n" inside three of these names puts a line break in those labels where the text is
	 * shown; the order matches the distribution image arrays and distributionIds.
	 */
	protected final static String[] distributionNames = new String[] { "Widespread", "Scattered\nHaphazard", "Scattered Few", "Acral",
		"Photodistributed\n(Sun-Exposed)", "Intertriginous", "Symmetric\nExtremities", "Lymphangitic" };
	/**
	 * Ids parallel to distributionNames; they are not ascending, e.g. "Acral" at index 3 is 20200
	 * while "Photodistributed" at index 4 is 20195, so an id is found by index, not by sorted
	 * position.
	 */
	protected final static Integer[] distributionIds =  { 20192, 20198, 20203, 20200, 20195, 20197, 20196, 20202 };
	
	/**
	 * Tests fixed id lists from top to bottom and the first branch that matches decides the
	 * result.
	 */
	public static int getBodyLocationTypeForModule(int moduleId) { 
		
		// Every branch below assigns this variable, including the one that assigns BL_NONE again.
		int bodyLocationType = BodyLocationConstants.BL_NONE; 

		// Example: moduleId 43 fails the infant test, matches the child list and yields BL_CHILD
		// (2); moduleId 12 yields BL_CHILD the same way.
		if ((moduleId == 23) || (moduleId == 24))
            bodyLocationType = BL_INFANT;
        else if ((moduleId == 10) || (moduleId == 12) || (moduleId == 43))
            bodyLocationType = BL_CHILD;
        else if (moduleId == 9)
            bodyLocationType = BL_ADULT_FEMALE_GENITAL;
        else if (moduleId == 17)
            bodyLocationType = BL_ADULT_MALE_GENITAL;
        else if (moduleId == 30)
            bodyLocationType = BL_CHILD_FEMALE_GENITAL;
        else if (moduleId == 31)
            bodyLocationType = BL_CHILD_MALE_GENITAL;
        else if (moduleId == 20)
            bodyLocationType = DISTRIBUTION_ORAL;
        else if (moduleId == 25)
            bodyLocationType = DISTRIBUTION_API;
        else if ((moduleId == 8) || (moduleId == 13))
            bodyLocationType = BL_ADULT_DARK_SKIN;
        else if (moduleId == 46)
            bodyLocationType = BL_HAIR_AND_SCALP;
        else if ((moduleId == 19) || (moduleId == 20) || (moduleId == 21) || (moduleId == 44))
            bodyLocationType = BL_NONE;
        else {
        	// Any id not listed above, including 0, negative and unknown ids, falls through to
        	// BL_ADULT (3); the BL_NONE branch just above keeps its ids from ending up here.
        	bodyLocationType = BL_ADULT;
        }
        // The result is always one of the codes 0 to 11 declared at the top.
        return bodyLocationType; 
	}
	/**
	 * Returns true for exactly ten ids and false for every other value. Several of them also have
	 * a specific type in getBodyLocationTypeForModule: 12 is BL_CHILD, 9 is
	 * BL_ADULT_FEMALE_GENITAL and 46 is BL_HAIR_AND_SCALP, while 11 and 29 fall through to
	 * BL_ADULT there.
	 */
	public static boolean isSolitaryModule(int moduleId) {

		// Modules with just one KQ associated with them
		return ((moduleId == 11) ||
				(moduleId == 12) ||
				(moduleId == 13) ||
				(moduleId == 24) ||
				(moduleId == 29) ||
				(moduleId == 9) ||
				(moduleId == 17) ||
				(moduleId == 30) ||
				(moduleId == 31) ||
				(moduleId == 46));
	}
	// Modules that show KQs
	public static boolean doesModuleHaveKQs(int moduleId) {
		// Written as a list of exclusions, so any id outside these six, including ids no other
		// method here names, returns true. Module 43 is BL_CHILD in getBodyLocationTypeForModule
		// yet returns false here, and 44 returns false here and maps to BL_NONE there.
		return ((moduleId != 44) &&
				(moduleId != 15) &&
				(moduleId != 40) &&
				(moduleId != 43) &&
				(moduleId != 37) &&
				(moduleId != 42));
	}
}
