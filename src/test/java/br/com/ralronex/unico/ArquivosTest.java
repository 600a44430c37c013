/*
 * Exercises the two file clients against the stub. ArquivoFeignClient registers records, uploads
 * multipart content, searches with RSQL and deletes. ArquivoStorageFeignClient creates, updates,
 * signs and deletes files and builds upload, download and display URLs. Each test checks its
 * results by reading back through the same client.
 */
package br.com.ralronex.unico;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.ralronex.console.dto.Modulo;
import br.com.ralronex.unico.client.ArquivoFeignClient;
import br.com.ralronex.unico.client.ArquivoStorageFeignClient;
import br.com.ralronex.unico.client.dto.ArquivoDTO;
import br.com.ralronex.unico.client.dto.EloArquivoDTO;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;

import feign.FeignException;

class ArquivosTest extends UnicoClientTest {

	@Test
	void arquivos(@Autowired ArquivoFeignClient arquivos) {
		EloArquivoDTO registrado = arquivos.post(dto(EloArquivoDTO.class, "nome", "oficio.txt"));
		// The second argument is the value that the RSQL filter below matches as dataCriacao.
		Long enviado = arquivos.postFile(new MockMultipartFile("file", "edital.pdf", "application/pdf", new byte[] { 1, 2 }), "2024-05-01T10:00");

		// Semicolons join RSQL conditions with AND, so only the uploaded file matches and the
		// registered record is left out.
		assertEquals(List.of(enviado), arquivos.findByRSQL("nome==edital.pdf;dataCriacao==2024-05-01T10:00;contentType==application/pdf")
				.map(EloArquivoDTO::getId).getContent());
		assertEquals("oficio.txt", arquivos.get(registrado.getId()).getNome());
		arquivos.del(enviado);
		// Once the upload is deleted, reading its id gives a 404, which Feign raises as
		// FeignException.NotFound.
		assertThrows(FeignException.NotFound.class, () -> arquivos.get(enviado));
		// Deleting the upload must not touch the other record, so it still equals what post
		// returned.
		assertEquals(registrado, arquivos.get(registrado.getId()));
	}

	@Test
	void arquivosStorage(@Autowired ArquivoStorageFeignClient storage) {
		ArquivoDTO criado = storage.create(dto(ArquivoDTO.class, "nome", "ata.txt", "contentType", "text/plain"));
		ArquivoDTO comArquivo = storage.createWithFile(dto(ArquivoDTO.class, "nome", "brasao.png"),
				new MockMultipartFile("file", "b.png", "image/png", new byte[] { 3 }));
		assertEquals("brasao.png", comArquivo.getNome());
		assertEquals("image/png", comArquivo.getContentType());
		// This equality relies on @Data comparing every field of ArquivoDTO.
		assertEquals(comArquivo, storage.findOne(comArquivo.getId()));

		assertEquals("ata-2.txt", storage.update(criado.getId(), dto(ArquivoDTO.class, "nome", "ata-2.txt")).getNome());
		// markAsSigned returns nothing, so the flag is checked by reading the record again.
		storage.markAsSigned(criado.getId());
		assertTrue(storage.findOne(criado.getId()).getAssinado());
		storage.delete(criado.getId());
		assertThrows(FeignException.NotFound.class, () -> storage.findOne(criado.getId()));

		// The expected URLs are built from the stub's base address, so they follow the port chosen
		// at startup.
		String base = eurekaHost + "/unico-api/storage/";
		assertEquals(base + "upload/UNICO/atas/ata.pdf", storage.getUrlUpload(Modulo.UNICO, "atas", "ata.pdf", "application/pdf").getUrl());
		assertEquals(base + "download/UNICO/atas/ata.pdf", storage.getUrlDownload("UNICO/atas", "ata.pdf").getUrl());
		// The display URL is only checked to differ from the download URL, not for its exact form.
		assertNotEquals(storage.getUrlDownload("UNICO/atas", "ata.pdf"), storage.getUrlDisplay("UNICO/atas", "ata.pdf"));
	}
}
