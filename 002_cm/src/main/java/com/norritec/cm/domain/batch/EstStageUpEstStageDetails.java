package com.norritec.cm.domain.batch;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * Child list of EstStageDetail rows owned by one EstStageUp. A child added from a DTO gets an id
 * made of the owner's id plus a line sequence.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public interface EstStageUpEstStageDetails extends SimpleEntityList<EstStageDetail>{
	
	/**
	 * Gets the owning entity of this list.
	 */
	public EstStageUp getOwner();

	/**
	 * Creates a new child DTO which can then be used to add an item to this list.
	 */
	public EstStageDetail_DTO newChildDTO();

	/**
	 * Creates a child entity from the given DTO and adds it to this list.
	 *
	 * @param childDTO The (populated) child DTO to add to the entity list.
	 * @param anId The line sequence of the child within the owning entity.
	 */
	public EstStageDetail add(EstStageDetail_DTO childDTO, BigInteger anId);

	/**
	 * Add the specified child object to the list.
	 *
	 * @param child The new child entity to add.
	 */
	public boolean add(EstStageDetail child);

	/**
	 * Removes the specified child entity from this list.
	 *
	 * @param child The entity to remove.
	 */
	public boolean remove(EstStageDetail child);

	/**
	 * Removes the addressed child entity from this list.
	 *
	 * @param anId The id of the child to remove.
	 */
	public boolean remove(EstStageDetail_Id anId);
}
