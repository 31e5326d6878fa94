/*
 * Holds a CDMA cell's system, network and base-station ids plus integer latitude and longitude on
 * top of the shared CellInfo state, and can duplicate or print them.
 */
package com.ads.sdk;

public final class AmapCellCdma extends CellInfo
{
	public int systemId = 0;
	public int networkId = 0;
	public int baseStationId = 0;
	public int latitude;
	public int longitude;
	
	/**
	 * Constructs AmapCellCdma with given args
	 */
	public AmapCellCdma(boolean registered, boolean primary)
	{
		super(registered, primary);
	}
	
	
	@Override
	public final CellInfo copy()
	{
		AmapCellCdma dst = new AmapCellCdma(registered, primary);
		// Base-class state is copied first, then the CDMA fields are set, so copy() and clone()
		// both return a new instance with every field matched.
		dst.copyFrom(this);
		
		dst.systemId = this.systemId;
		dst.networkId = this.networkId;
		dst.baseStationId = this.baseStationId;
		dst.latitude = this.latitude;
		dst.longitude = this.longitude;
		
		return dst;
	}

	@Override
	public final Object clone() throws CloneNotSupportedException
	{
		return copy();
	}


	@Override
	public final String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("AmapCellCdma{");
		sb.append("sid=").append(systemId);
		sb.append(", nid=").append(networkId);
		sb.append(", bid=").append(baseStationId);
		sb.append(", latitude=").append(latitude);
		sb.append(", longitude=").append(longitude);
		sb.append("}");
		
		// The parent's text follows the closing brace, giving AmapCellCdma{...} and then the base
		// fields.
		sb.append(super.toString());
		
		return sb.toString();
	}

}
