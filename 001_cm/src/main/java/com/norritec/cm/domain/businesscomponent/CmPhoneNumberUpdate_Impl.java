/*
 * Keeps a person's mobile phone current. For a non-empty number it finds the MOB entry with the
 * lowest sequence and inserts a first MOB row if none exists. When the number differs, it moves
 * the new value into that entry and saves the previous number as an extra MOB row.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

public class CmPhoneNumberUpdate_Impl extends GenericBusinessComponent implements
		CmPhoneNumberUpdate {

	
	/**
	 * Only count and pphid are reset at the start of each call; the other fields keep their values from
	 * earlier calls on the same instance.
	 */
	int seq=0;
	int seqOld=0;
	int count=0;
	String mobileNoOld=null;
	PersonPhone_Id pphid=null;
	PersonPhone ph=null;
	PersonPhone_DTO pdto=null;
	
	@Override
	public void insertorupdate(Person_Id personid, String phone) {
		
		Person p = personid.getEntity();
		
		PhoneType_Id pht=new PhoneType_Id("MOB");
		
		// A null or empty phone leaves the person's phones untouched.
		if(phone != null && !phone.equals("")) {
			
			count=0;
			pphid=null;
			Set<PersonPhone> phoneSet= p.getPhones().asSet();
			
			Iterator<PersonPhone> i=phoneSet.iterator();
			
			while(i.hasNext()){

				ph=i.next();
				
				seq=ph.fetchIdSequence().intValue();
				
				// keep the mobile phone with the lowest sequence
				if(ph.getPhoneType().getId().equals(pht)){
					count++;
					if(count==1) {
						seqOld=seq;
						pphid=ph.getId();
						seq=pphid.getSequence().intValue();
						mobileNoOld=ph.getPhone();
					}if (seqOld > seq){
						seqOld=seq;
						pphid=ph.getId();
						seq=pphid.getSequence().intValue();
						mobileNoOld=ph.getPhone();
					}
				}
			}
			
			if(pphid==null){
				
				// seq still holds the sequence of the last phone visited by the loop, so the new
				// row takes that value plus one.
				pphid=new PersonPhone_Id( p.getId(), BigInteger.valueOf(++seq) );
				pdto=new PersonPhone_DTO();
				pdto.setId(pphid);
				pdto.setPhoneTypeId(pht);
				pdto.setPhone(phone);
				pdto.newEntity();
				
				return;
			}
			
			// The comparison ignores case, so an identical number changes nothing.
			if(!phone.equalsIgnoreCase(mobileNoOld)){
				
				ph=pphid.getEntity();
				pdto=ph.getDTO();
				pdto.setId(pphid);
				pdto.setPhoneTypeId(pht);			
				pdto.setPhone(phone);
				ph.setDTO(pdto);

				// The old number is kept as a new MOB row one above seq, the same rule as in the
				// insert branch.
				pphid=new PersonPhone_Id( p.getId(), BigInteger.valueOf(++seq) );
				pdto=new PersonPhone_DTO();
				pdto.setId(pphid);
				pdto.setPhoneTypeId(pht);			
				pdto.setPhone(mobileNoOld);			
				pdto.newEntity();

			}
		}
	}

}
