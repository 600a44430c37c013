/*
 * Id and nome of an entity, as read back by the entity lookups.
 */
package br.com.ralronex.unico.client.domain;

import lombok.Data;

/**
 * DTO de entidade
 */
@Data
public class EntidadeDTO {

	private Long id;
	private String nome;
}
