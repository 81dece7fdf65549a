/*
 * Immutable value that sums up a differential as a quality number and two flags, with value-based
 * equality and hashing.
 */
package app.diagnosis;

public final class DifferentialStatistics {

	/**
	 * Has no getter; it is exposed only through equals, hashCode and toString.
	 */
	private final double quality;
	private final boolean tooBroad;
	private final boolean bestMatchInConsiderFirst;

	public DifferentialStatistics(double quality, boolean tooBroad, boolean bestMatchInConsiderFirst) {
		this.quality = quality;	
		this.tooBroad = tooBroad;
		this.bestMatchInConsiderFirst = bestMatchInConsiderFirst;
	}
	
	public final boolean isBestMatchInConsiderFirst() {
		return this.bestMatchInConsiderFirst;
	}

	public final boolean isTooBroad() {
		return this.tooBroad;
	}

	public boolean equals(final Object o) {
		if(this == o) return true;
		if(!(o instanceof DifferentialStatistics)) return false;
		final DifferentialStatistics other = (DifferentialStatistics)o;
		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
		// equals consistent with the Double.hashCode used in hashCode.
		if(Double.compare(this.quality, other.quality) != 0) return false;
		if(this.tooBroad != other.tooBroad) return false;
		if(this.bestMatchInConsiderFirst != other.bestMatchInConsiderFirst) return false;
		return true;
	}

	public int hashCode() {
		int result = Double.hashCode(quality);
		result = result * 31 + (this.tooBroad ? 1 : 0);
		result = result * 31 + (this.bestMatchInConsiderFirst ? 1 : 0);
		return result;
	}

	public String toString() {
		return "DifferentialStatistics(" +
		       "quality=" + quality +
		       ", tooBroad=" + tooBroad +
		       ", bestMatchInConsiderFirst=" + bestMatchInConsiderFirst +
		       ")";
	}

}
