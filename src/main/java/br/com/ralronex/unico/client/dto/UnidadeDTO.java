/*
 * A unit; codigo can repeat across entities, so the unit lookups also take the entity id.
 */
package br.com.ralronex.unico.client.dto;

import lombok.Data;

/**
 * DTO de unidade
 */
@Data
public class UnidadeDTO {

	private Long id;
	private String codigo;
	private String nome;
}
