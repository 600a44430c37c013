package br.com.ralronex.console.dto;

/**
 * Módulos do sistema
 */
public enum Modulo {

	/**
	 * The name becomes a path segment of storage URLs, as in upload/UNICO/...
	 */
	UNICO
}
