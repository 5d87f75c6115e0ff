/*
 * Serializable wrapper carrying one travel SKU, with Lombok generating accessors, toString and the
 * no-argument constructor.
 */
package com.galberio.android.activity.travel.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@ToString
@Data
public class TravelDetail implements Serializable {
    private TravelSku travelSku;
}
