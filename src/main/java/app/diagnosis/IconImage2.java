/*
 * Describes an icon image tied to a finding, with normal and mouseover image names and sizes, a
 * display order and related images. Setting a size id also derives its size code through
 * IconSizes. IconGroup gathers icons in order under an exam category target.
 */
package app.diagnosis;

import app.icons.IconSizes;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IconImage2 implements Serializable {

	@SuppressWarnings({"UnusedDeclaration", "WeakerAccess"})
	public IconImage2() {
		// no-arg constructor
	}

	public List<IconImage2> getRelatedImages(){
		return relatedImages;
	}

	public Integer getFindingId(){
		return findingId;
	}

	public String getName(){
		return name;
	}

	@SuppressWarnings({"UnusedDeclaration"})
	public void setRelatedImages(List<IconImage2> relatedImages) {
		this.relatedImages = relatedImages;
	}

	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}

	@SuppressWarnings({"UnusedDeclaration"})
	public void setSizeCode(Integer sizeCode) {
		this.sizeCode = sizeCode;
	}

	@SuppressWarnings({"UnusedDeclaration"})
	public void setMouseoverSizeCode(Integer mouseoverSizeCode) {
		this.mouseoverSizeCode = mouseoverSizeCode;
	}

	public void setFindingId(Integer findingId) {
		this.findingId = findingId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSizeId(Integer sizeId) {
		// Overwrites any size code set earlier through setSizeCode, so call setSizeCode afterwards
		// to keep a different code.
		this.sizeId = sizeId;
		this.sizeCode = IconSizes.toSizeCode(sizeId);
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public void setIconId(Integer iconId) {
		this.iconId = iconId;
	}

	@SuppressWarnings({"UnusedDeclaration"})
	public void setMouseoverSizeId(Integer mouseoverSizeId) {
		// The same coupling for the mouseover size: this overwrites an earlier
		// setMouseoverSizeCode value.
		this.mouseoverSizeId = mouseoverSizeId;
		this.mouseoverSizeCode = IconSizes.toSizeCode(mouseoverSizeId);
	}

	public void setMouseoverImageName(String mouseoverImageName) {
		this.mouseoverImageName = mouseoverImageName;
	}

	@Override
	public String toString() {
		return "[com.logicalimages.zentato.services.model.IconImage]: " +
			"findingId=" + findingId +
			" displayOrder=" + displayOrder +
			" name=" + name +
			" imageName=" + imageName +
			" mouseoverImageName=" + mouseoverImageName;
	}

	/**
	 * Ordered group of icons for one exam category; items stays null until setItems is called.
	 */
	public static class IconGroup implements Serializable {
		private int order;
		private ExamCategory target;
		@SuppressWarnings({"KeySetIteratorCanBeUsed", "MismatchedQueryAndUpdateOfCollection"})
		private List<IconImage2> items;

		public int getOrder() {
			return order;
		}
		public List<IconImage2> getItems() {
			return items;
		}
		public ExamCategory getTarget() {
			return target;
		}
		public void setOrder(int order) {
			this.order = order;
		}
		public void setItems(List<IconImage2> items) {
			this.items = items;
		}
		public void setTarget(ExamCategory target) {
			this.target = target;
		}
	}

	private Integer iconId;
	private Integer sizeId;
	private Integer sizeCode;
	private String imageName;
	private Integer findingId, mouseoverSizeId;
	private String name;
	private String mouseoverImageName;
	private Integer mouseoverSizeCode;
	/**
	 * Stays at 99999 until setDisplayOrder is called.
	 */
	private int displayOrder = 99999;
	/**
	 * Starts empty; setRelatedImages replaces the reference with the caller's list.
	 */
	private List<IconImage2> relatedImages = new ArrayList<>();
}
