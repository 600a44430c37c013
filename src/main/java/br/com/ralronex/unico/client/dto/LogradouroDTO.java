/*
 * Id and nome of a street, as saved through the street client.
 */
package br.com.ralronex.unico.client.dto;

import lombok.Data;

/**
 * DTO de logradouro
 */
@Data
public class LogradouroDTO {

	private Long id;
	private String nome;
}
